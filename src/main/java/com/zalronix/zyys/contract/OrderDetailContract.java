package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYOrderDetails;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface OrderDetailContract {

    interface View {
        void getOrderDetails(String orderId, String state, DataCallback<ZYOrderDetails> dataCallback);
    }
}
