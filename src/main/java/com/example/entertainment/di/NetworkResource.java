/*
 * Runs one network request per instance and exposes its progress as LiveData of Resource. The
 * constructor publishes a loading state and starts the fetch. A subclass supplies createCall, may
 * override processResult, and stores successful data in saveCallResult. Work moves between the
 * disk executor and the main thread: the call is created off the main thread and observed on it,
 * its result is processed and saved off it, and the final success or error is set back on it.
 */
package com.example.entertainment.di;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.example.entertainment.Result;

import java.util.Objects;

/**
 * 网络获取数据
 */
public abstract class NetworkResource<T> {

    private final MediatorLiveData<Resource<T>> resource = new MediatorLiveData<>();

    private final AppExecutors appExecutors;

    @MainThread
    protected NetworkResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        resource.setValue(Resource.loading(null));
        fetchFromNetwork();
    }

    /**
     * Saves the result from the network to the database.
     *
     * @param item 远程请求的数据
     */
    @WorkerThread
    protected abstract void saveCallResult(@NonNull T item);

    @Nullable
    @WorkerThread
    protected T processResult(Result<T> response) {
        return response.data;
    }

    /**
     * 更新数据
     */
    @MainThread
    private void setValue(Resource<T> newValue) {
        // Skips the update when the new Resource equals the current one, so observers are not
        // notified twice with the same state.
        if (!Objects.equals(resource.getValue(), newValue)) {
            resource.setValue(newValue);
        }
    }

    private void fetchFromNetwork() {
        appExecutors.diskIO().execute(() -> {
            //请求数据
            LiveData<Result<T>> apiResource = createCall();
            //主线程 请求网络
            appExecutors.mainThread().execute(() -> resource.addSource(apiResource, response -> {
                //请求回来移除
                resource.removeSource(apiResource);
                //工作线程，再回到主线程
                appExecutors.diskIO().execute(() -> {
                    // Only a successful Result goes through processResult. A non-null item is
                    // saved before the success state is set, so the save has finished before
                    // observers see the data. A successful Result whose data is null still posts
                    // success with null data, and nothing is saved.
                    T item = response.isSuccessful() ? processResult(response) : null;
                    if (item != null) {
                        saveCallResult(item);
                    }
                    appExecutors.mainThread().execute(() -> {
                        if (response.isSuccessful()) {
                            setValue(Resource.success(item));
                        } else {
                            setValue(Resource.error(response.msg, null));
                        }
                    });
                });
            }));
        });
    }

    /**
     * 获取网络
     *
     * @return 网络观察者
     */
    @MainThread
    @NonNull
    protected abstract LiveData<Result<T>> createCall();

    public LiveData<Resource<T>> asLiveData() {
        return resource;
    }
}
