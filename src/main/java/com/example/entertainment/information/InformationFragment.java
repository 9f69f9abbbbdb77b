/*
 * Shows a paged, pull-to-refresh list of news items. The fragment passes a page number to
 * InformationViewModel.refresh, watches result for loading state and the paging flag, and watches
 * data for the accumulated item list that it hands to the adapter. The fields page and next are
 * shared between the refresh listeners and the result observer, so a load-more only advances page
 * when the last successful response set next to 1. Tapping a row hands a CommDetailFragment for
 * that item's id to the navigation fragment.
 */
package com.example.entertainment.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;
import com.example.entertainment.comm.CommDetailFragment;
import com.example.entertainment.home.HomeListBean;
import com.example.entertainment.recyclerview.BaseAdapterHelper;
import com.example.entertainment.recyclerview.BaseRecyclerviewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationFragment extends BaseFragment {

    private InformationViewModel mViewModel;
    @BindView(R.id.home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page last requested. It is reset to 1 on pull-to-refresh and stepped back on error, so a
     * failed load-more can be retried with the same number.
     */
    private int page = 1;
    /**
     * Paging flag copied from the last successful response; 1 means more pages exist. It starts at
     * 0, so a load-more before any success ends with no-more-data.
     */
    private int next;

    private BaseRecyclerviewAdapter<HomeListBean.NewsBean> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comm_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("现场");
        mViewModel = ViewModelProviders.of(this).get(InformationViewModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Binds each row: title, image loaded with 20 px rounded corners, and a click listener
        // that captures this row's item.
        adapter = new BaseRecyclerviewAdapter<HomeListBean.NewsBean>(getActivity(), R.layout.information_item_layout) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HomeListBean.NewsBean item, int position) {
                helper.setText(R.id.information_title, item.getTitle());
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));

                ImageView imageView = helper.getView(R.id.information_iv);
                Glide.with(imageView).load(item.getImage()).apply(options).into(imageView);

                helper.getView(R.id.information_item).setOnClickListener(v -> {
                    // The second argument true is passed through unchanged to
                    // CommDetailFragment.newInstance.
                    getNavigationFragment().pushFragment(CommDetailFragment.newInstance(item.getId(), true));
                });
            }
        };
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 1, and the view model clears its list whenever
            // it sees page 1.
            page = 1;
            mViewModel.refresh(page);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after a response with next == 1 on page 2, load-more requests page 3. Any
            // other value of next stops paging.
            if(next == 1){
                page++;
                mViewModel.refresh(page);
            }else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Sets the first page before the observers are attached. result is a switchMap over that
        // value, so the request takes effect once result becomes active through the observers
        // below.
        mViewModel.refresh(page);
        mViewModel.result.observe(getViewLifecycleOwner(), homeListBeanResource -> {
            switch (homeListBeanResource.status) {
                case LOADING:
                    showLoading("加载中...");
                    break;
                case SUCCESS:
                    hideLoading();
                    // finishRefresh(500) closes the refresh header after a 500 ms delay.
                    smartRefreshLayout.finishRefresh(500);
                    next = homeListBeanResource.data.getNext();
                    if(next == 1){
                        smartRefreshLayout.finishLoadMore();
                    }else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
                case ERROR:
                    smartRefreshLayout.finishRefresh(500);
                    smartRefreshLayout.finishLoadMore();
                    // Undoes the page++ from load-more so the next attempt asks for the same page;
                    // page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    showError(homeListBeanResource.message);
                    break;
            }
        });
        mViewModel.data.observe(getViewLifecycleOwner(), data -> {
            // The view model emits the same accumulated list each time, so the adapter receives
            // every item so far and is fully redrawn.
            adapter.setData(data.getNews());
            adapter.notifyDataSetChanged();
        });
    }
}
