/*
 * Pairs the call that submits one piece of feedback text with the view method that receives the
 * same ZYAddFeedBack reply type.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;
import com.zalronix.zyys.mvp.MvpView;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. FeedbackView is
 * the feedback form.
 */
public interface FeedbackContract {

    interface Api {
        void submitFeedback(String contentYiJian, DataCallback<ZYAddFeedBack> callback);
    }

    interface FeedbackView extends MvpView {
        void onFeedbackSent(ZYAddFeedBack feedBack);
    }
}
