/*
 * Adapts AdDataCallback events to an MvpView, asking PresenterManager before each view call
 * whether the view is still attached. One instance serves one request, and the tag decides which
 * view method receives the bean.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.mvp.MvpView;
import com.zalronix.zyys.mvp.PresenterManager;

/**
 * Hands one reply to an MvpView: a bean with result "true" to deliver (onBeanLoaded, or onBeanLoadedWithTag when a
 * tag is given), otherwise its errMsg or the failure as a toast; nothing once the view is gone.
 */
class ViewCallback<T extends ZYBaseHttpBean> implements AdDataCallback<T> {

    private final MvpView view;
    private final Object tag;
    /**
     * When false, onStart and onComplete do nothing, so no loading indicator appears for that
     * request.
     */
    private final boolean loading;

    ViewCallback(MvpView view, Object tag, boolean loading) {
        this.view = view;
        this.tag = tag;
        this.loading = loading;
    }

    @Override
    public void onStart() {
        if (loading && !PresenterManager.getInstance().isDetached(view)) {
            view.showLoading();
        }
    }

    @Override
    public void onComplete() {
        if (loading && !PresenterManager.getInstance().isDetached(view)) {
            view.hideLoading();
        }
    }

    @Override
    public void onSuccess(T data) {
        if (PresenterManager.getInstance().isDetached(view)) {
            return;
        }
        // Only the exact string "true" counts as success; a null result takes the toast branch
        // with errMsg.
        if ("true".equals(data.getResult())) {
            deliver(data);
        } else {
            view.showToast(data.getErrMsg());
        }
    }

    @SuppressWarnings("unchecked")
    void deliver(T data) {
        // A non-null tag is handed back unchanged alongside the bean, letting one view tell
        // several requests apart.
        if (tag == null) {
            view.onBeanLoaded(data);
        } else {
            view.onBeanLoadedWithTag(tag, data);
        }
    }

    @Override
    public void onFailure(String message) {
        // The view gets no separate failure call; a failure only becomes a toast.
        if (!PresenterManager.getInstance().isDetached(view)) {
            view.showToast(message);
        }
    }
}
