/*
 * Stand-in for the banner view library (com.zhpan.bannerview), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.zhpan.bannerview.holder;

import android.view.View;

/**
 * Makes one banner page: its layout, and filling it with an item.
 */
public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
