/*
 * Adds one callback to MvpView for the reply to deleting a generated paper; DeleteAppPaperContract
 * declares that request.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zyys.mvp.MvpView;

/**
 * A screen answering a paper: the loaded beans arrive through MvpView.onBeanLoaded (tagged ones through
 * onBeanLoadedWithTag), the deleted generated paper here.
 */
public interface PaperQuestionContract {

    interface PaperQuestionView extends MvpView {
        void onDeleteAppPaperLoaded(ZYDeleteAppPaperBean callbackBean);
    }
}
