/*
 * Adapts AdDataCallback to QuestionsView with a three-way split. The start and complete hooks do
 * nothing, so only onSuccess and onFailure reach the view.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.view.QuestionsView;

/**
 * Hands one reply to the question tab: a bean with result "true" to onDataLoaded, a refused one's errMsg to
 * onMessage, a failure to onFailed.
 */
class QuestionsCallback<T extends ZYBaseHttpBean> implements AdDataCallback<T> {

    private final QuestionsView view;

    QuestionsCallback(QuestionsView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(T data) {
        // The null-safe comparison sends a missing or other result to onMessage with the errMsg.
        if ("true".equals(data.getResult())) {
            view.onDataLoaded(data);
        } else {
            view.onMessage(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        view.onFailed(message);
    }
}
