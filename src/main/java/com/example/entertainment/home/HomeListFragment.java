/*
 * Shows one home category as a paged news list with pull-to-refresh. The category id travels in
 * the fragment arguments from newInstance to onViewAppear, which passes it to the view model and
 * reloads page 1 each time the page appears. The page counter and the next flag from the last
 * successful response decide whether a load-more request asks for the following page. A failed
 * load rolls the counter back.
 */
package com.example.entertainment.home;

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
import com.example.entertainment.comm.CommDetailFragment;
import com.example.entertainment.comm.SpaceItemDecoration;
import com.navigation.androidx.AppUtils;
import com.navigation.androidx.FragmentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//列表
public class HomeListFragment extends BaseFragment {

    private HomeListViewModel mViewModel;

    @BindView(R.id.home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private static final String ID = "id";

    /**
     * Page number of the latest request; it starts at 1, and every pull-to-refresh and every
     * appearance reset it to 1.
     */
    private int page = 1;
    private HomeAdapter adapter;
    /**
     * The next value from the last successful result; it stays 0 until the first success, so a
     * load-more before then ends with no more data.
     */
    private int next;

    public static HomeListFragment newInstance(int id) {
        HomeListFragment homeListFragment = new HomeListFragment();
        Bundle arguments = FragmentHelper.getArguments(homeListFragment);
        arguments.putInt(ID, id);
        return homeListFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comm_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(HomeListViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils.dp2px(requireContext(), 2)));
        adapter = new HomeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(id -> {
            getNavigationFragment().pushFragment(CommDetailFragment.newInstance(id,false));
        });
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mViewModel.refresh(page);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Only next == 1 requests another page; any other value ends loading in the
            // no-more-data state.
            if (next == 1) {
                page++;
                mViewModel.refresh(page);
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    @Override
    protected void onViewAppear() {
        super.onViewAppear();
        mViewModel.setCId(FragmentHelper.getArguments(this).getInt(ID));
        page = 1;
        mViewModel.refresh(page);
        // Observers are added on each appearance, so the ones added before are removed first.
        mViewModel.result.removeObservers(this);
        mViewModel.data.removeObservers(this);
        mViewModel.result.observe(this, listBeanResource -> {
            switch (listBeanResource.status) {
                case LOADING:
                    showLoading("加载中...");
                    break;
                case SUCCESS:
                    hideLoading();
                    // The refresh indicator closes after a 500 ms delay. A next of 0 then shows
                    // the no-more-data footer; any other value leaves load-more enabled.
                    smartRefreshLayout.finishRefresh(500);
                    next = listBeanResource.data.getNext();
                    if (next == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    break;
                case ERROR:
                    smartRefreshLayout.finishRefresh(500);
                    smartRefreshLayout.finishLoadMore();
                    // Rolling back the page after a failed load means the next attempt asks for
                    // the same page again: if loading page 3 fails, page goes back to 2 and the
                    // retry requests page 3.
                    if (page > 1) {
                        page--;
                    }
                    showError(listBeanResource.message);
                    break;
            }
        });
        mViewModel.data.observe(this, homeListBeans -> {
            // HomeAdapter.setData does not notify the RecyclerView, so the whole list is redrawn
            // here.
            adapter.setData(homeListBeans);
            adapter.notifyDataSetChanged();
        });
    }
}
