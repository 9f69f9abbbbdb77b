/*
 * Wraps the MsgService calls in NetworkResource objects so callers get LiveData of Resource, which
 * the fragments read for status, data and message. Each method builds a new NetworkResource per
 * call. createCall supplies the Retrofit LiveData, and saveCallResult is empty, so nothing is
 * stored locally. The two detail methods wrap the numeric id in a HomeListBean.NewsBean because
 * the service sends that object as the request body.
 */
package com.example.entertainment.information;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.example.entertainment.Result;
import com.example.entertainment.comm.CommDetailBean;
import com.example.entertainment.di.AppExecutors;
import com.example.entertainment.di.NetworkResource;
import com.example.entertainment.di.Resource;
import com.example.entertainment.home.HomeListBean;

public class MsgRepository {
    private final MsgService msgService;
    private final AppExecutors appExecutors;

    public MsgRepository(AppExecutors appExecutors, MsgService msgService) {
        this.msgService= msgService;
        this.appExecutors = appExecutors;
    }

    /**
     * page is forwarded unchanged as the page query parameter, with no bounds check here.
     */
    public LiveData<Resource<HomeListBean>> getMsgList(int page) {
        return new NetworkResource<HomeListBean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull HomeListBean item) {

            }

            @NonNull
            @Override
            protected LiveData<Result<HomeListBean>> createCall() {
                return msgService.getNewsList(page);
            }
        }.asLiveData();
    }

    public LiveData<Resource<CommDetailBean>> getMsgDetail(int id) {
        return new NetworkResource<CommDetailBean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull CommDetailBean item) {

            }

            @NonNull
            @Override
            protected LiveData<Result<CommDetailBean>> createCall() {
                return msgService.getNewsDetail(new HomeListBean.NewsBean(id));
            }
        }.asLiveData();
    }

    public LiveData<Resource<CommDetailBean>> getIndexDetail(int id) {
        return new NetworkResource<CommDetailBean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull CommDetailBean item) {

            }

            @NonNull
            @Override
            protected LiveData<Result<CommDetailBean>> createCall() {
                // Same shape as getMsgDetail, but it calls the index detail endpoint.
                return msgService.getIndexDetail(new HomeListBean.NewsBean(id));
            }
        }.asLiveData();
    }
}
