/*
 * Loads one detail record for the detail screen. Setting an id makes data switch to a new
 * repository request, either the message detail or the index detail depending on isMsg.
 */
package com.example.entertainment.comm;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.example.entertainment.di.Injection;
import com.example.entertainment.di.Resource;
import com.example.entertainment.information.MsgRepository;

public class CommDetailViewModel extends ViewModel {

    private MutableLiveData<Integer> id = new MutableLiveData<>();
    private MutableLiveData<Boolean> isMsg = new MutableLiveData<>();

    public final LiveData<Resource<CommDetailBean>> data;

    @Keep
    public CommDetailViewModel() {
        this(Injection.instance().getMsgRepository());
    }

    public CommDetailViewModel(MsgRepository msgRepository) {
        // Only a change of id restarts the request. isMsg is read and unboxed when the switch
        // runs, so it must be set first, and changing isMsg alone fetches nothing.
        data = Transformations.switchMap(id, id -> {
            if (isMsg.getValue()) {
                return msgRepository.getMsgDetail(id);
            } else {
                return msgRepository.getIndexDetail(id);
            }
        });
    }

    public void setId(int id) {
        this.id.setValue(id);
    }

    public void setIsMsg(boolean isMsg) {
        this.isMsg.setValue(isMsg);
    }
}
