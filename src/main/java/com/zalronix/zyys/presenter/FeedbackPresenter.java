/*
 * Sends the text in one request and passes a successful reply to onFeedbackSent, leaving other
 * outcomes to the ViewCallback over the view. The text is not checked here, so an empty text is
 * sent as it is.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.FeedbackApi;
import com.zalronix.zyys.contract.FeedbackContract;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;

/**
 * Sends the feedback text; a refusal or a failed call is shown as a toast.
 */
public class FeedbackPresenter {

    private final FeedbackContract.FeedbackView view;

    public FeedbackPresenter(FeedbackContract.FeedbackView view) {
        this.view = view;
    }

    public void submit(String content) {
        new FeedbackApi().submitFeedback(content, new ViewCallback<ZYAddFeedBack>(view, null, false) {
            @Override
            void deliver(ZYAddFeedBack data) {
                view.onFeedbackSent(data);
            }
        });
    }
}
