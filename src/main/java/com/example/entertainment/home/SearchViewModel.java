/*
 * Keeps one accumulated list of search results and grows it page by page. refresh pushes a page
 * number into _refresh, and switchMap turns it into a search request built from the current
 * keyword and that page. The mediator clears the news on page 1 and appends on later pages.
 * _refresh starts at 1, so setSearch has to come before data or result gains an active observer,
 * or the first request goes out without a keyword.
 */
package com.example.entertainment.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.example.entertainment.di.Injection;
import com.example.entertainment.di.Resource;

public class SearchViewModel extends ViewModel {
    /**
     * Always emits the same list instance, so observers see it mutated in place.
     */
    public MediatorLiveData<HomeListBean> data = new MediatorLiveData();
    private MutableLiveData<String> search = new MutableLiveData<>();
    private HomeListBean list = new HomeListBean();
    private final MutableLiveData<Integer> _refresh = new MutableLiveData(1);
    public final LiveData<Resource<HomeListBean>> result;


    public SearchViewModel() {
        this(Injection.instance().getHomeRepository());
    }

    public SearchViewModel(HomeRepository repository) {
        result = Transformations.switchMap(_refresh, input ->
                repository.getSearchListData(search.getValue(),_refresh.getValue())
        );
        // Runs only for responses with data. Loading and error states carry nothing to merge, so
        // the list is left unchanged.
        data.addSource(result, resource -> {
            if (resource == null || resource.data == null) return;
            // Reads the page current at delivery, which matches the request because switchMap has
            // dropped the sources of older pages.
            if (_refresh.getValue() == 1) {
                list.getNews().clear();
            }
            list.getNews().addAll(resource.data.getNews());
            data.setValue(list);
        });
    }

    public void setSearch(String searchStr) {
        search.setValue(searchStr);
    }

    public void refresh(int page) {
        _refresh.setValue(page);
    }

    /**
     * Returns the last page passed to refresh, or 1 before any call. A fragment recreated with
     * this view model can resume from it.
     */
    public int getPage() {
        return _refresh.getValue();
    }

}
