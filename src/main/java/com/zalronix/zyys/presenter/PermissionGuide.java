/*
 * check and accept each call AgreementApi with an Answer. Answer is a private inner class that
 * shows a failure as a toast and ignores start and complete, so each use writes only onSuccess.
 * check passes a "true" reply to onBeanLoaded and drops a refusal. accept passes a "true" reply to
 * onAgreementAccepted with the key "AgreementApp", and shows a refusal's errMsg.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.AgreementApi;
import com.zalronix.zyys.contract.UserPresenter;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.httpbean.AgreementBean;

/**
 * The user agreement: check() asks whether the signed-in user has agreed (to onBeanLoaded), accept()
 * records the agreement (to onAgreementAccepted).
 */
public class PermissionGuide {

    private final UserPresenter.UserView view;

    public PermissionGuide(UserPresenter.UserView view) {
        this.view = view;
    }

    public void check() {
        new AgreementApi().getAgreementStatus(new Answer() {
            @Override
            public void onSuccess(AgreementBean data) {
                // A refusal is dropped here, unlike accept, which shows it.
                if ("true".equals(data.getResult())) {
                    view.onBeanLoaded(data);
                }
            }
        });
    }

    public void accept() {
        new AgreementApi().getAgreement(new Answer() {
            @Override
            public void onSuccess(AgreementBean data) {
                if ("true".equals(data.getResult())) {
                    // "AgreementApp" goes as the first argument beside the bean.
                    view.onAgreementAccepted("AgreementApp", data);
                } else {
                    view.showToast(data.getErrMsg());
                }
            }
        });
    }

    /**
     * Non-static, so onFailure can reach the enclosing presenter's view.
     */
    private abstract class Answer implements AdDataCallback<AgreementBean> {

        @Override
        public void onFailure(String message) {
            view.showToast(message);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete() {
        }
    }
}
