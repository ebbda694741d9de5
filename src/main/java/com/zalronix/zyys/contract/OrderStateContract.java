/*
 * The view side of a pay-state query receives a ZYGetOrderState on success, and otherwise
 * onFailure with a message string.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYGetOrderState;
import com.zalronix.zyys.mvp.MvpView;

/**
 * Payment state of an order as the server knows it, or the message of a failed call.
 */
public interface OrderStateContract {

    interface OrderStateView extends MvpView {
        void onPayStateResult(ZYGetOrderState state);

        void onFailure(String message);
    }
}
