/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

/**
 * The bar above a screen: title, back arrow and one right button.
 */
public class AwesomeToolbar extends Toolbar {

    private ImageView rightButton;

    public AwesomeToolbar(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(211, 47, 47));
        setTitleTextColor(Color.WHITE);
    }

    void setRightButton(ToolbarButtonItem item) {
        if (rightButton != null) {
            removeView(rightButton);
            rightButton = null;
        }
        if (item != null) {
            rightButton = new ImageView(getContext());
            rightButton.setTag("rightBarButton");
            rightButton.setImageResource(item.icon);
            rightButton.setPadding(0, 0, AppUtils.dp2px(getContext(), 16), 0);
            rightButton.setOnClickListener(item.listener);
            addView(rightButton, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
    }
}
