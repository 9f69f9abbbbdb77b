/*
 * Holds the about-us data for the mine screen and reloads it on demand through MineRepository.
 */
package com.example.entertainment.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.example.entertainment.di.Injection;
import com.example.entertainment.di.Resource;

public class MineViewModel extends ViewModel {

    private MutableLiveData<Void> refresh = new MutableLiveData<>();
    public final LiveData<Resource<AboutUsBean>> data;

    public MineViewModel() {

        this(Injection.instance().getMineRepository());
    }

    public MineViewModel(MineRepository mineRepository) {
        // switchMap only runs after refresh emits, so data stays empty until setRefresh is first
        // called; each later call replaces the previous repository LiveData.
        data = Transformations.switchMap(refresh, input -> mineRepository.getAboutUsData());
    }

    public void setRefresh() {
        // Emitting null is enough to trigger switchMap; setValue must run on the main thread.
        refresh.setValue(null);
    }

}
