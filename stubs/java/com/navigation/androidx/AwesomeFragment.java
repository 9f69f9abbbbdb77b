/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A screen: shown in a navigation stack (pushed), as a tab, as the activity's root, or as a dialog.
 * A result set with setResult reaches the fragment that showed or pushed it when it closes.
 */
public class AwesomeFragment extends DialogFragment {

    String title;
    ToolbarButtonItem rightItem;
    AwesomeFragment resultTarget;
    private int requestCode;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;
    private boolean appeared;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Style style = new Style();
        onCustomStyle(style);
        style.apply(getWindow());
    }

    protected void onCustomStyle(@NonNull Style style) {
    }

    /**
     * The toolbar shown above this screen in its navigation stack; null shows none.
     */
    @Nullable
    protected AwesomeToolbar onCreateAwesomeToolbar(View parent) {
        NavigationFragment navigation = getNavigationFragment();
        return navigation == null ? null : navigation.toolbar;
    }

    public Window getWindow() {
        Dialog dialog = getDialog();
        return getShowsDialog() && dialog != null ? dialog.getWindow() : requireActivity().getWindow();
    }

    public NavigationFragment getNavigationFragment() {
        Fragment fragment = this;
        while (fragment != null && !(fragment instanceof NavigationFragment)) {
            fragment = fragment.getParentFragment();
        }
        return (NavigationFragment) fragment;
    }

    public void setTitle(String title) {
        this.title = title;
        refreshToolbar();
    }

    public void setRightBarButtonItem(ToolbarButtonItem item) {
        this.rightItem = item;
        refreshToolbar();
    }

    private void refreshToolbar() {
        NavigationFragment navigation = getNavigationFragment();
        if (navigation != null && navigation != this) {
            navigation.updateToolbar();
        }
    }

    public void showDialog(AwesomeFragment dialog, int requestCode) {
        dialog.resultTarget = this;
        dialog.requestCode = requestCode;
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.getClass().getName());
    }

    public void hideDialog() {
        dismissAllowingStateLoss();
        deliverResult();
    }

    public void setResult(int resultCode, @Nullable Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    void deliverResult() {
        if (resultTarget != null) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
        }
    }

    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    /**
     * Called each time this screen becomes visible to the user.
     */
    protected void onViewAppear() {
    }

    /**
     * Return true when the back press was handled here.
     */
    protected boolean onBackPressed() {
        return false;
    }

    boolean dispatchBackPressed() {
        return onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchAppear();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchAppear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchAppear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchAppear();
    }

    private boolean isAppearing() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        return !(parent instanceof AwesomeFragment) || ((AwesomeFragment) parent).isAppearing();
    }

    void dispatchAppear() {
        boolean appearing = isAppearing();
        if (appearing != appeared) {
            appeared = appearing;
            if (appearing) {
                onViewAppear();
            }
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof AwesomeFragment) {
                    ((AwesomeFragment) child).dispatchAppear();
                }
            }
        }
    }
}
