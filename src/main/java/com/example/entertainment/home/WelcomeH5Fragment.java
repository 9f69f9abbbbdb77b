/*
 * A full-screen fragment with no toolbar that inflates the home_banner_item layout. It makes the
 * status bar transparent with light content and adds the translucent status and navigation flags
 * to the window as its view is created, so the layout can extend behind both system bars. Because
 * these flags go on the host activity's window rather than on this fragment's view, they apply to
 * everything that window shows. Nothing in this class removes them again.
 */
package com.example.entertainment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;
import com.navigation.androidx.AwesomeToolbar;
import com.navigation.androidx.BarStyle;
import com.navigation.androidx.FragmentHelper;
import com.navigation.androidx.Style;

public class WelcomeH5Fragment extends BaseFragment {


    /**
     * Declared as an instance method, so it needs an existing fragment to call it on.
     */
    public WelcomeH5Fragment newInstance(String url) {
        WelcomeH5Fragment fragment = new WelcomeH5Fragment();
        FragmentHelper.getArguments(fragment);
        return fragment;
    }

    @Override
    protected void onCustomStyle(@NonNull Style style) {
        super.onCustomStyle(style);
        // A fully transparent status bar lets the layout draw behind it.
        style.setStatusBarColor(Color.TRANSPARENT);
        // Light content suits a dark layout drawn behind the transparent bar.
        style.setStatusBarStyle(BarStyle.LightContent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, so the window already lets content draw under the system bars
        // when the view is laid out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return inflater.inflate(R.layout.home_banner_item, container, false);
    }

    @Nullable
    @Override
    protected AwesomeToolbar onCreateAwesomeToolbar(View view) {
        // Returning null supplies no toolbar for this view, leaving the whole screen to the
        // inflated layout.
        return null;
    }
}
