/*
 * Loads one order by its id and state, and the view gets the whole ZYOrderDetails reply.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYOrderDetails;
import com.zalronix.zyys.mvp.MvpView;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. OrderDetailView
 * is a screen showing one order.
 */
public interface OrderDetailContract {

    interface Api {
        /**
         * Both orderId and state are passed to the request as strings.
         */
        void getOrderDetails(String orderId, String state, DataCallback<ZYOrderDetails> dataCallback);
    }

    interface OrderDetailView extends MvpView {
        void showOrderDetails(ZYOrderDetails orderDetails);
    }
}
