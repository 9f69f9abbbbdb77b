/*
 * Turns a Retrofit call into LiveData, so a request returns an observable Result instead of taking
 * a callback. adapt wraps the call in an anonymous LiveData that enqueues the request the first
 * time it becomes active. It then posts either the parsed body or an error Result built from the
 * HTTP status, the error body or the thrown exception. Every outcome, failures included, arrives
 * as a Result value, so observers read success or failure from the Result rather than from an
 * exception.
 */
package com.example.entertainment.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.example.entertainment.Result;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

//网络请求适配器
//retrofit请求，返回依赖LiveData
public class LiveDataCallAdapter<R> implements CallAdapter<Result<R>, LiveData<Result<R>>> {


    /**
     * The type Retrofit converts the response body into; responseType() returns it unchanged.
     */
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    /**
     * @param call 请求
     * @return 观察者（保存请求数据）
     */
    @Override
    public LiveData<Result<R>> adapt(@NonNull final Call<Result<R>> call) {
        return new LiveData<Result<R>>() {
            // Keeps the request from being sent more than once. onActive runs whenever an observer
            // becomes active, but only the first run flips this flag and enqueues the call, so
            // later reactivations keep the last posted value.
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<Result<R>>() {
                        @Override
                        public void onResponse(@NonNull Call<Result<R>> call, @NonNull Response<Result<R>> response) {
                            // Every branch uses postValue, which hands the value over to the main
                            // thread, so it does not matter which thread runs this callback.
                            if (response.isSuccessful()) {
                                Result<R> result = response.body();
                                // A successful response can still carry a null body, which is
                                // posted as a failure.
                                postValue(result != null ? result : new Result<>("服务器繁忙", null));
                            } else {
                                // Picks the error text in this order: the error body string; then
                                // the HTTP reason phrase if the body is missing, unreadable or
                                // blank; and finally a fixed busy message for status 500, whatever
                                // the body said. For example, a 404 with an empty body reports the
                                // reason phrase, while a 500 with a JSON error body reports the
                                // busy message.
                                String message;
                                if (response.errorBody() != null) {
                                    try {
                                        message = response.errorBody().string();
                                    } catch (IOException ignored) {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                                if (message == null || message.trim().length() == 0) {
                                    message = response.message();
                                }
                                if (response.code() == 500) {
                                    message = "服务器繁忙";
                                }
                                Timber.i(message);
                                postValue(new Result<>(message, null));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Result<R>> call, @NonNull Throwable throwable) {
                            // A timeout gets the timeout message; any other throwable is reported
                            // as a network error.
                            if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                postValue(new Result<>("服务器超时", throwable));
                            } else {
                                postValue(new Result<>("网络异常", throwable));
                            }
                        }
                    });
                }
            }
        };
    }
}
