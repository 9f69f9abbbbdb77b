/*
 * Retrofit interface giving the POST endpoint that returns about-us data as LiveData.
 */
package com.example.entertainment.mine;

import androidx.lifecycle.LiveData;

import com.example.entertainment.Result;

import retrofit2.http.POST;

public interface MineService {

    @POST("/api/user/index")
    LiveData<Result<AboutUsBean>> getAboutUs();

}
