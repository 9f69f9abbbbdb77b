/*
 * Acts as the app's central supplier of shared objects. One static instance, reached through
 * instance(), lazily builds a Retrofit client, an AppExecutors and a Room database, and passes
 * them to the home, message and mine repositories. Each getter checks its field for null, builds
 * the object if needed, stores it and returns the stored value, so later calls reuse it. The
 * repository getters take the executors and a Retrofit-created service interface from the private
 * getters, so the network stack is set up the first time any repository is requested.
 */
package com.example.entertainment.di;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.entertainment.MainApplication;
import com.example.entertainment.Result;
import com.example.entertainment.home.HomeRepository;
import com.example.entertainment.home.HomeService;
import com.example.entertainment.information.MsgRepository;
import com.example.entertainment.information.MsgService;
import com.example.entertainment.mine.MineRepository;
import com.example.entertainment.mine.MineService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 依赖注入
 */
public class Injection {

    /**
     * Created when the class loads; because the constructor is private, this is the only instance
     * made by this class.
     */
    private static final Injection sInjection = new Injection();

    volatile private Retrofit retrofit;

    private Injection() {
    }

    public static Injection instance() {
        return sInjection;
    }

    /**
     * Builds three pieces: Gson with a date pattern ending in a numeric zone offset plus a Result
     * deserializer; an OkHttp client that logs whole request and response bodies; and Retrofit
     * with the Gson converter and LiveDataCallAdapterFactory. The base URL comes from the
     * server.url system property, with a built-in default when that property is unset.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            // The inner Gson passed to Result.Deserializer uses the same date pattern but has no
            // Result adapter of its own.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .setPrettyPrinting()
                    .registerTypeAdapter(Result.class, new Result.Deserializer(new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                            .setPrettyPrinting()
                            .create()))
                    .create();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(System.getProperty("server.url", "https://www.newsportal.example"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build();
        }
        return retrofit;
    }

    private volatile AppExecutors appExecutors;

    private AppExecutors getAppExecutors() {
        if (appExecutors == null) {
            appExecutors = new AppExecutors();
        }
        return appExecutors;
    }

    private volatile RoomDatabase database;

    /**
     * Uses the application context from MainApplication, so the database is not tied to any
     * activity.
     */
    private RoomDatabase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(MainApplication.getInstance().getApplicationContext(), RoomDatabase.class, "youyudb")
                    .build();
        }
        return database;
    }

    private volatile HomeRepository homeRepository;

    public HomeRepository getHomeRepository() {
        if (homeRepository == null) {
            homeRepository = new HomeRepository(getAppExecutors(), getRetrofit().create(HomeService.class));
        }
        return homeRepository;
    }

    private volatile MsgRepository msgRepository;

    public MsgRepository getMsgRepository() {
        if (msgRepository == null) {
            msgRepository = new MsgRepository(getAppExecutors(), getRetrofit().create(MsgService.class));
        }
        return msgRepository;
    }

    private volatile MineRepository mineRepository;

    public MineRepository getMineRepository() {
        if (mineRepository == null) {
            mineRepository = new MineRepository(getAppExecutors(), getRetrofit().create(MineService.class));
        }
        return mineRepository;
    }
}
