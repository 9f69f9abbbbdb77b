/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import android.view.View;
import android.view.Window;

/**
 * The system bar look a screen asks for in onCustomStyle.
 */
public class Style {

    private Integer statusBarColor;
    private BarStyle statusBarStyle;

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setStatusBarStyle(BarStyle statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    void apply(Window window) {
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (statusBarStyle != null) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(statusBarStyle == BarStyle.DarkContent ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        }
    }
}
