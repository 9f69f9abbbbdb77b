/*
 * Shows a news or message detail screen. It reads the id and isMsg arguments, passes them to
 * CommDetailViewModel, and renders each SUCCESS result through a new CommDetailAdapter. The list
 * has pull-to-refresh and load-more switched off. The share button opens ShareFragment with the
 * link and title kept from the latest result. Tapping a recommended item pushes another detail
 * screen of the same kind.
 */
package com.example.entertainment.comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;
import com.example.entertainment.di.Resource;
import com.navigation.androidx.FragmentHelper;
import com.navigation.androidx.ToolbarButtonItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommDetailFragment extends BaseFragment {

    private static final String ID = "id";
    private static final String IS_MSG = "isMsg";
    @BindView(R.id.home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CommDetailViewModel mViewModel;
    private int id;
    private Boolean isMsg;
    private String shareUrl;
    private String title;

    public CommDetailFragment() {
    }

    /**
     * 资讯详情  id  isMsg = false
     * 消息详情  id  isMsg = true
     *
     * @param id
     * @param isMsg
     */
    public static CommDetailFragment newInstance(int id, boolean isMsg) {
        // The arguments are written into the bundle that FragmentHelper returns for this fragment,
        // and onActivityCreated reads the same keys back.
        CommDetailFragment fragment = new CommDetailFragment();
        Bundle bundle = FragmentHelper.getArguments(fragment);
        bundle.putInt(ID, id);
        bundle.putBoolean(IS_MSG, isMsg);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comm_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(CommDetailViewModel.class);

        Bundle bundle = FragmentHelper.getArguments(this);
        // A missing id falls back to 0, and a missing isMsg falls back to false.
        id = bundle.getInt(ID, 0);
        isMsg = bundle.getBoolean(IS_MSG);

        setTitle("掌上有娱");
        setRightBarButtonItem(new ToolbarButtonItem.Builder()
                .icon(R.mipmap.comm_share)
                .listener(view -> initDialog()).build());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);

        // isMsg is set before id because setting id makes the view model choose and start a
        // request, and that choice reads isMsg.
        mViewModel.setIsMsg(isMsg);
        mViewModel.setId(id);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so a
        // late result does not reach released views.
        mViewModel.data.observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case LOADING:
                    showLoading("加载中...");
                    break;
                case SUCCESS:
                    hideLoading();
                    // Each SUCCESS builds a fresh adapter instead of updating the old one.
                    // shareUrl and title come from the same result, so a share matches what is on
                    // screen.
                    CommDetailAdapter adapter = new CommDetailAdapter(resource.data, getActivity(), isMsg);
                    shareUrl = resource.data.getNews().getFx_url();
                    title = resource.data.getNews().getTitle();
                    recyclerView.setAdapter(adapter);
                    // The lambda's id is the clicked item's id and shadows the field. The pushed
                    // screen keeps this screen's isMsg.
                    adapter.setOnItemClickListener(id -> {
                        getNavigationFragment().pushFragment(newInstance(id, isMsg));
                    });
                    break;
                case ERROR:
                    showError(resource.message);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Until the first SUCCESS, shareUrl and title are still null, so there is nothing to share.
     */
    private void initDialog() {
        if (shareUrl != null) {
            showDialog(ShareFragment.newInstance(shareUrl, title), 0);
        }
    }
}
