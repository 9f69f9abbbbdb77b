/*
 * Exposes the home page's title categories and welcome list, each reloaded on demand, plus a
 * switchMain event stream. Every trigger is a Void MutableLiveData with no initial value, so
 * nothing is requested until refresh or setRefreshWelcome is called. setValue(null) still notifies
 * observers, so each call makes switchMap fetch again. switchMain isn't transformed; observers of
 * getSwitchMain simply react each time setSwitchMain fires.
 */
package com.example.entertainment.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.example.entertainment.di.Injection;
import com.example.entertainment.di.Resource;

public class HomeViewModel extends ViewModel {
    private final MutableLiveData<Void> _refresh = new MutableLiveData();
    private final MutableLiveData<Void> refreshWelcome = new MutableLiveData();
    private final MutableLiveData<Void> switchMain = new MutableLiveData();

    /**
     * Package-private, so only classes in this package can observe the titles.
     */
    final LiveData<Resource<HomeTitleBean>> titleData;
    public final LiveData<Resource<HomeListBean>> welcomeList;

    public HomeViewModel() {
        this(Injection.instance().getHomeRepository());
    }

    public HomeViewModel(HomeRepository repository) {
        // The lambda ignores its null input; the trigger only signals that a fresh request is
        // wanted.
        titleData = Transformations.switchMap(_refresh, input ->
                repository.getHomePageData()
        );

        welcomeList = Transformations.switchMap(refreshWelcome, input ->
                repository.getWelcomeList()
        );
    }

    public void refresh() {
        _refresh.setValue(null);
    }


    public void setRefreshWelcome(){refreshWelcome.setValue(null);}


    /**
     * Passing null is enough because observers only care that an event happened, not about a
     * value.
     */
    public void setSwitchMain(){
        switchMain.setValue(null);
    }

    public MutableLiveData<Void> getSwitchMain() {
        return switchMain;
    }
}
