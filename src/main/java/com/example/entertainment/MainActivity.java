/*
 * Drives startup from one activity-scoped HomeViewModel. The welcome page becomes the root first,
 * and setRefreshWelcome starts the welcome request. When welcomeList reports a finished load, the
 * first advert is shown if there is one, and setSwitchMain is posted for 3 seconds later. The
 * switchMain observer then swaps the root for a three-tab screen. The welcome page's view may be
 * gone by the time the reply arrives, so the advert is only drawn while it exists.
 */
package com.example.entertainment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.example.entertainment.di.Status;
import com.example.entertainment.home.HomeFragment;
import com.example.entertainment.home.HomeListBean;
import com.example.entertainment.home.HomeViewModel;
import com.example.entertainment.home.WelcomeH5Fragment;
import com.example.entertainment.information.InformationFragment;
import com.example.entertainment.mine.MineFragment;
import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.NavigationFragment;
import com.navigation.androidx.TabBarFragment;

/**
 * The start: the welcome page shows the first welcome advert, then, 3 seconds after the adverts have
 * answered, the main screen's tabs replace it.
 */
public class MainActivity extends AwesomeActivity {

    /**
     * Bound to the main looper, so the delayed switch runs on the UI thread, where fragments may
     * be replaced.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeViewModel viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        WelcomeH5Fragment welcome = new WelcomeH5Fragment();
        setActivityRootFragment(welcome);
        // LOADING is skipped so that the switch is scheduled only once the request has ended,
        // whether it succeeded or failed.
        viewModel.welcomeList.observe(this, resource -> {
            if (resource.status == Status.LOADING) {
                return;
            }
            View page = welcome.getView();
            if (resource.status == Status.SUCCESS && page != null && !resource.data.getAdvert().isEmpty()) {
                HomeListBean.NewsBean advert = resource.data.getAdvert().get(0);
                Glide.with(this).load(advert.getImage()).into((ImageView) page.findViewById(R.id.image));
                ((TextView) page.findViewById(R.id.banner_title)).setText(advert.getTitle());
            }
            // This runs on failure too: with no network the welcome page still gives way to the
            // tabs after 3000 ms.
            handler.postDelayed(viewModel::setSwitchMain, 3000);
        });
        viewModel.getSwitchMain().observe(this, ignored -> {
            TabBarFragment tabs = new TabBarFragment();
            tabs.setChildFragments(new String[]{"首页", "现场", "我的"},
                    navigation(new HomeFragment()), navigation(new InformationFragment()), navigation(MineFragment.newInstance()));
            setActivityRootFragment(tabs);
        });
        viewModel.setRefreshWelcome();
    }

    /**
     * Each tab gets its own NavigationFragment, so screens pushed inside one tab stack up in that
     * tab only.
     */
    private static NavigationFragment navigation(AwesomeFragment root) {
        NavigationFragment navigation = new NavigationFragment();
        navigation.setRootFragment(root);
        return navigation;
    }
}
