/*
 * Feeds a ViewPager from two parallel lists: each page's fragment comes from the fragment list and
 * its tab title from the title list at the same index.
 */
package com.example.entertainment.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CustomerViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fragment集合
     */
    private List<Fragment> fragments;

    /**
     * 标题的集合
     */
    private List<String> mTitles;

    public CustomerViewPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        mTitles = titles;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The page count follows the title list, so both lists need the same length; if the fragment
     * list is shorter, getItem throws an index error for the extra pages.
     */
    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public
    @Nullable
    CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    private void setData(List<String> tabTitles, List<Fragment> fragments) {
        this.mTitles = tabTitles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
