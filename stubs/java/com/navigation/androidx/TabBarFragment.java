/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

/**
 * The tab container: a bar of titled tabs at the bottom, each tab showing its own screen.
 */
public class TabBarFragment extends AwesomeFragment {

    private final int containerId = View.generateViewId();
    private AwesomeFragment[] children = new AwesomeFragment[0];
    private String[] titles = new String[0];
    private LinearLayout tabBar;
    private int selectedIndex;

    public void setChildFragments(String[] titles, AwesomeFragment... children) {
        this.titles = titles;
        this.children = children;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(containerId);
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(inflater.getContext());
        tabBar.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(inflater.getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            final int index = i;
            tab.setOnClickListener(v -> setSelectedIndex(index));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, AppUtils.dp2px(inflater.getContext(), 56), 1));
        }
        layout.addView(tabBar);
        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getChildFragmentManager().getFragments().isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < children.length; i++) {
                transaction.add(containerId, children[i]);
                if (i != selectedIndex) {
                    transaction.hide(children[i]);
                }
            }
            transaction.commitNow();
        }
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        getChildFragmentManager().beginTransaction().hide(children[selectedIndex]).show(children[index]).commitNow();
        selectedIndex = index;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.rgb(211, 47, 47) : Color.DKGRAY);
        }
    }

    @Override
    boolean dispatchBackPressed() {
        return children[selectedIndex].dispatchBackPressed();
    }
}
