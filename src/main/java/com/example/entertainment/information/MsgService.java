/*
 * Retrofit interface for the news list and two detail endpoints. Each method returns LiveData of
 * Result, so the Retrofit instance must be built with a call adapter that produces LiveData.
 */
package com.example.entertainment.information;

import androidx.lifecycle.LiveData;

import com.example.entertainment.Result;
import com.example.entertainment.comm.CommDetailBean;
import com.example.entertainment.home.HomeListBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MsgService {
  //函数签名

    @POST("/api/xianchang/index")
    LiveData<Result<HomeListBean>> getNewsList(@Query("page")int page);

    @POST("/api/xianchang/detail")
    LiveData<Result<CommDetailBean>> getNewsDetail(@Body HomeListBean.NewsBean id);
    @POST("/api/index/detail")
    LiveData<Result<CommDetailBean>> getIndexDetail(@Body HomeListBean.NewsBean id);

}
