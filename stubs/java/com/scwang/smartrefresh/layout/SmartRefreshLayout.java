/*
 * Stand-in for the old 1.x class name com.scwang.smartrefresh.layout.SmartRefreshLayout, which no
 * registry serves: it hands everything on to the served 2.x SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
