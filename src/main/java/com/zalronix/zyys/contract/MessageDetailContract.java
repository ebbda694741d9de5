/*
 * The view's single callback receives a ZYIsTranslate bean, and it inherits whatever MvpView
 * declares.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYIsTranslate;
import com.zalronix.zyys.mvp.MvpView;

/**
 * MessageDetailView is the message screen; it hears when the server marked the message read.
 */
public interface MessageDetailContract {

    interface MessageDetailView extends MvpView {
        void onTranslateResult(ZYIsTranslate bean);
    }
}
