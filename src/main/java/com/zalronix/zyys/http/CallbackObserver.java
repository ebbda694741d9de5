/*
 * Adapts one service call's Observer events to a DataCallback. For an AdDataCallback it also
 * brackets them with onStart and onComplete.
 */
package com.zalronix.zyys.http;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Turns the Observer events of one service call into DataCallback calls.
 */
public class CallbackObserver<T> implements Observer<T> {

    private final DataCallback<T> callback;

    public CallbackObserver(DataCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (callback instanceof AdDataCallback) {
            ((AdDataCallback<T>) callback).onStart();
        }
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // HttpException means a non-2xx status, shown with its code. IOException means the request
        // did not get through. Anything else, such as a Gson parse failure, is reported as bad
        // data.
        if (e instanceof HttpException) {
            callback.onFailure("服务器错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            callback.onFailure("网络连接失败，请检查网络");
        } else {
            callback.onFailure("数据解析失败");
        }
        // RxJava never calls onComplete after onError, so it is called here to let an
        // AdDataCallback end its loading state on failure too.
        onComplete();
    }

    @Override
    public void onComplete() {
        if (callback instanceof AdDataCallback) {
            ((AdDataCallback<T>) callback).onComplete();
        }
    }
}
