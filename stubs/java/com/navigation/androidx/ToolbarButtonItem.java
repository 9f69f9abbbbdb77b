/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import android.view.View;

/**
 * A toolbar button: its icon and what a tap does.
 */
public class ToolbarButtonItem {

    final int icon;
    final View.OnClickListener listener;

    private ToolbarButtonItem(int icon, View.OnClickListener listener) {
        this.icon = icon;
        this.listener = listener;
    }

    public static class Builder {
        private int icon;
        private View.OnClickListener listener;

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder listener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ToolbarButtonItem build() {
            return new ToolbarButtonItem(icon, listener);
        }
    }
}
