/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of screens under one toolbar: push adds a screen on top, back removes it and hands its
 * result to the screen below.
 */
public class NavigationFragment extends AwesomeFragment {

    AwesomeToolbar toolbar;
    private final int containerId = View.generateViewId();
    private AwesomeFragment rootFragment;

    public void setRootFragment(AwesomeFragment rootFragment) {
        this.rootFragment = rootFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        toolbar = new AwesomeToolbar(inflater.getContext());
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        layout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(containerId);
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getTopFragment() == null && rootFragment != null) {
            getChildFragmentManager().beginTransaction().add(containerId, rootFragment).commitNow();
        }
        updateToolbar();
    }

    public void pushFragment(AwesomeFragment fragment) {
        AwesomeFragment top = getTopFragment();
        fragment.resultTarget = top;
        getChildFragmentManager().beginTransaction().hide(top).add(containerId, fragment).commitNow();
        updateToolbar();
    }

    @Override
    boolean dispatchBackPressed() {
        List<AwesomeFragment> stack = stack();
        AwesomeFragment top = stack.get(stack.size() - 1);
        if (top.dispatchBackPressed()) {
            return true;
        }
        if (stack.size() < 2) {
            return onBackPressed();
        }
        getChildFragmentManager().beginTransaction().remove(top).show(stack.get(stack.size() - 2)).commitNow();
        updateToolbar();
        top.deliverResult();
        return true;
    }

    /**
     * The screens of this stack, bottom first (other child fragments, such as an image loader's, are
     * left out).
     */
    private List<AwesomeFragment> stack() {
        List<AwesomeFragment> stack = new ArrayList<>();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof AwesomeFragment) {
                stack.add((AwesomeFragment) fragment);
            }
        }
        return stack;
    }

    @Nullable
    AwesomeFragment getTopFragment() {
        List<AwesomeFragment> stack = stack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    void updateToolbar() {
        List<AwesomeFragment> stack = stack();
        if (toolbar == null || stack.isEmpty()) {
            return;
        }
        AwesomeFragment top = stack.get(stack.size() - 1);
        toolbar.setVisibility(top.onCreateAwesomeToolbar(top.getView()) == null ? View.GONE : View.VISIBLE);
        toolbar.setTitle(top.title);
        Drawable back = stack.size() > 1
                ? AppCompatResources.getDrawable(requireContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material) : null;
        toolbar.setNavigationIcon(back);
        toolbar.setRightButton(top.rightItem);
    }
}
