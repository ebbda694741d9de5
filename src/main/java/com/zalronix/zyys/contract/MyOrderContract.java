package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYMyOrder;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface MyOrderContract {

    interface View {
        void getMyOrderList(DataCallback<ZYMyOrder> dataCallback);
    }
}
