/*
 * Loads the subject columns of an exam type and paper type and drives the view through the whole
 * request. It calls showLoading on start and hideLoading on completion, with the bean or a message
 * in between. Every callback first asks PresenterManager whether the view has detached and does
 * nothing if so, so a screen closed while the request runs gets no call.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.ExamListApi;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zyys.mvp.MvpView;
import com.zalronix.zyys.mvp.PresenterManager;

/**
 * Loads the subject columns (tabs) of a directory and paper type for the record screens; the reply goes to the
 * screen's onBeanLoaded, a refusal or failure to its showTip.
 */
public class ErrorSubjectPresenter {

    private final MvpView<ZYBaseHttpBean> view;

    public ErrorSubjectPresenter(MvpView view) {
        this.view = view;
    }

    public void loadSubjectColumns(int examType, int paperType) {
        new ExamListApi().getExamList(examType, paperType, new AdDataCallback<ZYSubjectLanMuBean>() {
            @Override
            public void onStart() {
                if (attached()) {
                    view.showLoading();
                }
            }

            @Override
            public void onComplete() {
                if (attached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ZYSubjectLanMuBean data) {
                if (!attached()) {
                    return;
                }
                // Only a result of "true" counts as success. Any other value, including null,
                // shows the reply's error message as a tip.
                if ("true".equals(data.getResult())) {
                    view.onBeanLoaded(data);
                } else {
                    view.showTip(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (attached()) {
                    view.showTip(message);
                }
            }
        });
    }

    /**
     * Asked afresh in each callback rather than once, because the view may detach between the
     * start of the request and any of its answers.
     */
    private boolean attached() {
        return !PresenterManager.getInstance().isDetached(view);
    }
}
