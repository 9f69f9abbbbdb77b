/*
 * Stand-in for the banner view library (com.zhpan.bannerview), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
