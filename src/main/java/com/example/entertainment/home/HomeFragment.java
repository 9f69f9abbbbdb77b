/*
 * Builds the home screen: a search box and a tab strip over a ViewPager whose pages are
 * HomeListFragment instances, one per category in the view model's title data. onActivityCreated
 * wires up the search action, starts the title request and observes it, then shows the agreement
 * dialog on first launch. Results from that dialog come back through onFragmentResult, which
 * either opens a web page or shows the dialog again.
 */
package com.example.entertainment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;
import com.example.entertainment.mine.AgreementFragment;
import com.example.entertainment.mine.WebViewFragment;
import com.google.android.material.tabs.TabLayout;
import com.navigation.androidx.AwesomeToolbar;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private HomeViewModel mViewModel;
    private List<Fragment> fragments;
    private List<String> titles;
    private CustomerViewPagerAdapter adapter;
    @BindView(R.id.home_viewPager)
    ViewPager viewPager;
    @BindView(R.id.home_et)
    EditText et;
    @BindView(R.id.home_tabLayout)
    TabLayout tabLayout;

    @Override
    protected
    @Nullable
    AwesomeToolbar onCreateAwesomeToolbar(View view) {
        return null;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Only the keyboard's search action is handled: it pushes a SearchFragment with the
        // trimmed query. Returning false for any other action leaves it to the default handling.
        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getNavigationFragment().pushFragment(SearchFragment.newInstance(et.getText().toString().trim()));
                return true;
            }
            return false;
        });
        mViewModel.refresh();
        mViewModel.titleData.observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case LOADING:
                    showLoading("加载中...");
                    break;
                case ERROR:
                    showError(resource.message);
                    break;
                case SUCCESS:
                    hideLoading();
                    List<HomeTitleBean.ListBean> tabTitles = resource.data.getList();
                    if (tabTitles != null) {
                        // Each tab entry adds one list fragment with its id and one title at the
                        // same index, keeping both lists the same length, as
                        // CustomerViewPagerAdapter needs.
                        for (int i = 0; i < tabTitles.size(); i++) {
                            HomeTitleBean.ListBean listBean = tabTitles.get(i);
                            fragments.add(HomeListFragment.newInstance(listBean.getId()));
                            titles.add(listBean.getTitle());
                        }
                        adapter = new CustomerViewPagerAdapter(getChildFragmentManager(), titles, fragments);
                        viewPager.setAdapter(adapter);
                        // Setting the offscreen limit to the page count keeps every tab page
                        // loaded, not only the neighbours of the current one.
                        viewPager.setOffscreenPageLimit(fragments.size());
                        tabLayout.setupWithViewPager(viewPager);
                    }
                    break;
            }
        });
        // isFirst defaults to true when the key is absent, so the agreement dialog keeps appearing
        // until false is stored under that key in the login preferences.
        if (requireActivity().getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isFirst", true)) {
            showDialog(new AgreementFragment(), 0);
        }
    }

    /**
     * 同意 returns no data; a link returns isPrivate and opens that page; back from the page
     * (isAgreement) shows the agreement again.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
        // isPrivate is checked first, so a result carrying both keys opens the web page; a result
        // with neither key, or with no bundle, does nothing.
        if (data != null && data.containsKey("isPrivate")) {
            getNavigationFragment().pushFragment(WebViewFragment.newInstance(data.getBoolean("isPrivate")));
        } else if (data != null && data.containsKey("isAgreement")) {
            showDialog(new AgreementFragment(), 0);
        }
    }
}
