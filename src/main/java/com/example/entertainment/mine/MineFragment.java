/*
 * Menu screen whose four rows share one click method that switches on the view id. About-us and
 * the two document rows pass a new fragment to the navigation fragment's pushFragment, and the
 * cache row opens CachedClearFragment through showDialog. The two document rows share
 * WebViewFragment and are told apart by the boolean given to newInstance.
 */
package com.example.entertainment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;

public class MineFragment extends BaseFragment {

    private MineViewModel mViewModel;
    @BindView(R.id.mine_aboutUs)
    TextView tvAboutUs;
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment, container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("我的");
        mViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
    }

    @OnClick({R.id.mine_aboutUs, R.id.mine_agreement, R.id.mine_clear, R.id.mine_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_aboutUs:
                getNavigationFragment().pushFragment(new AboutUsFragment());
                break;
            case R.id.mine_agreement:
                // false here and true for mine_private; that boolean is the only difference
                // between the two rows.
                getNavigationFragment().pushFragment(WebViewFragment.newInstance(false));
                break;
            case R.id.mine_clear:
                // 100 is passed to showDialog as the request code; nothing else in this file uses
                // it.
                showDialog(new CachedClearFragment(),100);
                break;
            case R.id.mine_private:
                getNavigationFragment().pushFragment(WebViewFragment.newInstance(true));
                break;
        }
    }
}
