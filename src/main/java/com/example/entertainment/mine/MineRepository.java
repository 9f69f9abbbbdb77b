/*
 * Wraps the about-us endpoint of MineService in a NetworkResource and hands callers LiveData of
 * Resource; MineViewModel calls getAboutUsData each time it refreshes.
 */
package com.example.entertainment.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.example.entertainment.Result;
import com.example.entertainment.di.AppExecutors;
import com.example.entertainment.di.NetworkResource;
import com.example.entertainment.di.Resource;

public class MineRepository {

    private final MineService mineService;
    private final AppExecutors appExecutors;

    public MineRepository(AppExecutors appExecutors, MineService mineService) {
        this.mineService = mineService;
        this.appExecutors = appExecutors;
    }

    /**
     * Each call builds a new NetworkResource, so every refresh issues its own request;
     * saveCallResult is empty, so this repository stores nothing locally.
     */
    public LiveData<Resource<AboutUsBean>> getAboutUsData() {
        return new NetworkResource<AboutUsBean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull AboutUsBean item) {}

            @NonNull
            @Override
            protected LiveData<Result<AboutUsBean>> createCall() {
                return mineService.getAboutUs();
            }
        }.asLiveData();
    }
}
