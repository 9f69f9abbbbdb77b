/*
 * Turns page requests into network calls and merges the pages into one list. refresh sets
 * _refresh, switchMap starts a repository call for that page, and the mediator data appends each
 * successful page's news to list, clearing it first on page 1.
 */
package com.example.entertainment.information;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.example.entertainment.di.Injection;
import com.example.entertainment.di.Resource;
import com.example.entertainment.home.HomeListBean;

public class InformationViewModel extends ViewModel {

    public final MediatorLiveData<HomeListBean> data = new MediatorLiveData<>();
    private HomeListBean list = new HomeListBean();

    private final MutableLiveData<Integer> _refresh = new MutableLiveData<>(1);

    public final LiveData<Resource<HomeListBean>> result;

    public InformationViewModel(MsgRepository repository) {
        // switchMap stops following the previous page's call once a new page value arrives.
        result = Transformations.switchMap(_refresh, input -> {
            return repository.getMsgList(_refresh.getValue());
        });

        data.addSource(result, resource -> {
            if (resource != null) {
                if(resource.data != null){
                    // Page 1 means a fresh list, so old items are cleared and a refresh does not
                    // duplicate them. Resources without data leave list unchanged.
                    if(_refresh.getValue() == 1){
                        list.getNews().clear();
                    }

                    list.getNews().addAll(resource.data.getNews());
                    data.setValue(list);
                }
            }
        });
    }

    public InformationViewModel(){
        this(Injection.instance().getMsgRepository());
    }

    public void refresh(int page){
        _refresh.setValue(page);
    }
}
