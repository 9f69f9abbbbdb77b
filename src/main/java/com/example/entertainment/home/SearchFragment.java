/*
 * Shows paged search results for the keyword passed to newInstance, with pull-to-refresh and
 * load-more. The fragment keeps its own page counter and the server's next flag. It sends page
 * numbers to SearchViewModel. The view model's result stream drives the loading, error and
 * end-of-list states, and its data stream carries the accumulated news list into the adapter.
 * Load-more only asks for another page while the last successful reply reported next == 1.
 */
package com.example.entertainment.home;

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
import com.example.entertainment.BaseFragment;
import com.example.entertainment.Constant;
import com.example.entertainment.R;
import com.example.entertainment.comm.CommDetailFragment;
import com.example.entertainment.comm.SpaceItemDecoration;
import com.example.entertainment.recyclerview.BaseAdapterHelper;
import com.example.entertainment.recyclerview.BaseRecyclerviewAdapter;
import com.navigation.androidx.AppUtils;
import com.navigation.androidx.FragmentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment extends BaseFragment {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recyclerView)
    RecyclerView recyclerView;

    /**
     * Argument key under which newInstance stores the keyword and onActivityCreated reads it back.
     */
    private static final String SEARCH = "search";

    private BaseRecyclerviewAdapter<HomeListBean.NewsBean> adapter;
    private SearchViewModel mViewModel;

    public static SearchFragment newInstance(String search) {
        SearchFragment fragment = new SearchFragment();
        FragmentHelper.getArguments(fragment).putString(SEARCH, search);
        return fragment;
    }

    /**
     * Server flag from the last successful page: 1 means more pages exist. It starts at 0, so
     * load-more before the first success reports no more data.
     */
    private int next;
    private int page = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comm_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("搜索结果");
        mViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // A view model kept from before, e.g. across a rotation, has already loaded up to its page.
        page = mViewModel.getPage();

        // The keyword is set before the observers below are attached; attaching them starts the
        // first request, which reads it.
        String search = FragmentHelper.getArguments(this).getString(SEARCH);
        mViewModel.setSearch(search);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils.dp2px(requireContext(), 2f)));
        adapter = new BaseRecyclerviewAdapter<HomeListBean.NewsBean>(getActivity(), R.layout.home_item_layout) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HomeListBean.NewsBean item, int position) {
                helper.setText(R.id.home_title, item.getTitle());
                helper.setText(R.id.home_time, Constant.secondToDate(item.getCreatetime()));
                ImageView imageView = helper.getView(R.id.home_item_iv);
                Glide.with(imageView).load(item.getImage()).into(imageView);
                helper.getView(R.id.home_item).setOnClickListener(v -> {
                    // Opens the detail page for the tapped item, passing false as its second
                    // argument.
                    getNavigationFragment().pushFragment(CommDetailFragment.newInstance(item.getId(),false));
                });
            }
        };
        recyclerView.setAdapter(adapter);


        // Increments page before the request, so from page 1 this asks for page 2.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (next == 1) {
                mViewModel.refresh(++page);
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // Resets to page 1, which makes the view model clear its list before adding the new
        // results.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mViewModel.refresh(page);
        });

        // Drives only the UI state. The list contents arrive separately through data.
        mViewModel.result.observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case LOADING:
                    showLoading("加载中...");
                    break;
                case SUCCESS:
                    hideLoading();
                    // The 500 ms delay keeps the refresh indicator visible briefly even when the
                    // reply is fast.
                    smartRefreshLayout.finishRefresh(500);
                    // Assumes data is non-null on SUCCESS.
                    next = resource.data.getNext();
                    if (next == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    break;
                case ERROR:
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh(500);
                    // Rolls back the failed page so the next load-more asks for it again. Example:
                    // page 2 fails, page returns to 1, and the next load-more requests 2 again.
                    if (page > 1) {
                        page--;
                    }
                    showError(resource.message);
                    break;
            }
        });

        // Hands the adapter the view model's shared news list and redraws the whole list, because
        // the same list object grows in place.
        mViewModel.data.observe(getViewLifecycleOwner(), homeListBean -> {
            adapter.setData(homeListBean.getNews());
            adapter.notifyDataSetChanged();
        });
    }

}
