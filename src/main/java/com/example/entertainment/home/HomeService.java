/*
 * Declares the home endpoints as Retrofit POST calls that return LiveData of Result. The list and
 * search calls send a SearchRequest serialised as the request body, and the other two send no
 * body.
 */
package com.example.entertainment.home;

import androidx.lifecycle.LiveData;

import com.example.entertainment.Result;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeService {
    @POST("/api/index/newscate")
    LiveData<Result<HomeTitleBean>> getNewscate();
    @POST("/api/index/index")
    LiveData<Result<HomeListBean>> getHomeList(@Body SearchRequest searchRequest);
    @POST("/api/index/search")
    LiveData<Result<HomeListBean>> getSearchList(@Body SearchRequest searchRequest);
    @POST("/api/index/advert")
    LiveData<Result<HomeListBean>> getWelcomeList();
}
