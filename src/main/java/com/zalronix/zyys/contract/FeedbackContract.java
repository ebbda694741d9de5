package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface FeedbackContract {

    interface Api {
        void submitFeedback(String contentYiJian, DataCallback<ZYAddFeedBack> callback);
    }
}
