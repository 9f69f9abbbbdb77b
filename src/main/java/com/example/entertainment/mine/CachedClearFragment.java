/*
 * Dialog that shows the cache size reported by CacheClearManager and offers to clear it. Confirm
 * clears all cache and then closes the dialog; exit only closes it. If computing the size throws,
 * the exception is printed and the text keeps what the layout set.
 */
package com.example.entertainment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;

public class CachedClearFragment extends BaseFragment {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cached_clear,container,false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            String cacheSize = CacheClearManager.getTotalCacheSize(getContext());
            // The returned size string is inserted into the prompt as is.
            tvAgreement.setText("有"+cacheSize+"内存可清理，是否清理？");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick({R.id.tv_confirm, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                CacheClearManager.clearAllCache(getContext());
                hideDialog();
                break;
            case R.id.tv_exit:
                hideDialog();
                break;
        }
    }
}
