/*
 * Builds one LiveData-backed network request per call for the home screens. The requests are for
 * the category titles, a category page, a search page and the welcome list. Each method wraps the
 * matching HomeService call in a fresh anonymous NetworkResource running on the shared
 * AppExecutors and returns its asLiveData stream. None of them persist anything: every
 * saveCallResult body is empty, so no response is stored by this class. Callers get a new request
 * each time they call, which is why the view models trigger these through switchMap.
 */
package com.example.entertainment.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.example.entertainment.Result;
import com.example.entertainment.di.AppExecutors;
import com.example.entertainment.di.NetworkResource;
import com.example.entertainment.di.Resource;

public class HomeRepository {
    private final HomeService homeService;
    private final AppExecutors appExecutors;

    public HomeRepository(AppExecutors appExecutors,HomeService homeService) {
        this.homeService = homeService;
        this.appExecutors = appExecutors;
    }
    public LiveData<Resource<HomeTitleBean>> getHomePageData(){
        // createCall supplies the Retrofit LiveData that NetworkResource wraps into a Resource
        // stream.
        return new NetworkResource<HomeTitleBean>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<Result<HomeTitleBean>> createCall() {
                return homeService.getNewscate();
            }

            // Empty, so the response is only passed on to observers and is not stored anywhere.
            @Override
            protected void saveCallResult(@NonNull HomeTitleBean homeTitleBean) {

            }
        }.asLiveData();
    }

    /**
     * cid and page are captured by the anonymous class and sent in the request body when
     * createCall runs.
     */
    public LiveData<Resource<HomeListBean>> getHomeListData(int cid, int page){
        return new NetworkResource<HomeListBean>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<Result<HomeListBean>> createCall() {

                return homeService.getHomeList(new SearchRequest(cid,page));
            }

            @Override
            protected void saveCallResult(@NonNull HomeListBean homeListBean) {
            }
        }.asLiveData();
    }

    /**
     * Uses the keyword constructor, so the body's cid stays at its default 0.
     */
    public LiveData<Resource<HomeListBean>> getSearchListData(String keyword,int page){
        return new NetworkResource<HomeListBean>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<Result<HomeListBean>> createCall() {
                return homeService.getSearchList(new SearchRequest(keyword,page));
            }

            @Override
            protected void saveCallResult(@NonNull HomeListBean homeListBean) {
            }
        }.asLiveData();
    }

    /**
     * Takes no parameters, so the endpoint gets no body and each call fetches the full welcome
     * list.
     */
    public LiveData<Resource<HomeListBean>> getWelcomeList(){
        return new NetworkResource<HomeListBean>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<Result<HomeListBean>> createCall() {
                return homeService.getWelcomeList();
            }

            @Override
            protected void saveCallResult(@NonNull HomeListBean homeListBean) {
            }
        }.asLiveData();
    }
}
