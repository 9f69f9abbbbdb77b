/*
 * Loads the about text and contact email from MineViewModel and shows them. onActivityCreated
 * calls setRefresh and then observes data: LOADING shows a loader, SUCCESS fills both TextViews,
 * and ERROR shows the message.
 */
package com.example.entertainment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.about)
    TextView tvAbout;
    @BindView(R.id.email)
    TextView tvEmail;
    private MineViewModel mineViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("关于我们");
        mineViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        // The result of this request arrives through data once the observer below is attached.
        mineViewModel.setRefresh();
        mineViewModel.data.observe(this,result->{
            switch (result.status){
                case LOADING:
                    showLoading("正在加载中...");
                    break;
                case SUCCESS:
                    hideLoading();
                    // getAbout never returns null. When the response had no about object, both
                    // fields are null and setText shows them as empty.
                    AboutUsBean.About about = result.data.getAbout();
                    tvAbout.setText(about.getAbout());
                    tvEmail.setText(about.getEmail());
                    break;
                case ERROR:
                    showError(result.message);
                    break;
            }
        });
    }
}
