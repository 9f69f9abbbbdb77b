/*
 * Keeps one accumulated home list for a category and grows it page by page. Each call to refresh
 * pushes a page number into _refresh, and switchMap turns that into a repository request built
 * from the current cId and page. The mediator merges each response into the single shared list:
 * page 1 resets adverts and news, and later pages only append news. setCId has to be called before
 * data or result gains an active observer, because _refresh starts at 1 and so fires a request as
 * soon as one is attached.
 */
package com.example.entertainment.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.example.entertainment.di.Injection;
import com.example.entertainment.di.Resource;

public class HomeListViewModel extends ViewModel {
    /**
     * Emits the same list instance every time, so observers receive the mutated object rather than
     * a copy.
     */
    public MediatorLiveData<HomeListBean> data = new MediatorLiveData();
    private HomeListBean list = new HomeListBean();
    private final MutableLiveData<Integer> _refresh = new MutableLiveData(1);
    private final MutableLiveData<Integer> cId = new MutableLiveData();
    public final LiveData<Resource<HomeListBean>> result;
    public HomeListViewModel() {
        this(Injection.instance().getHomeRepository());
    }
    public HomeListViewModel(HomeRepository repository) {
        // switchMap drops the previous page's source whenever a new page arrives, so a late reply
        // for an old page is never delivered here.
        result = Transformations.switchMap(_refresh, input ->
                repository.getHomeListData(cId.getValue(), _refresh.getValue())
        );
        data.addSource(result, resource -> {
            if (resource == null || resource.data == null) return;
            // The current page is read at delivery time. It matches the request because the older
            // sources are gone. Example: refresh(1) clears and refills both lists, then refresh(2)
            // appends page 2's news to page 1's.
            if (_refresh.getValue() == 1) {
                list.getAdvert().clear();
                list.getNews().clear();
                list.getAdvert().addAll(resource.data.getAdvert());
            }
            list.getNews().addAll(resource.data.getNews());
            data.setValue(list);
        });
    }

    /**
     * setValue dispatches even when the same number is passed again, so refresh(1) twice issues
     * two requests.
     */
    public void refresh(int page){
        _refresh.setValue(page);
    }

    public void setCId(int id){
        cId.setValue(id);
    }


}
