/*
 * One argument-free call loads the orders as ZYMyOrder, and the view receives only the list of
 * DataBean entries.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYMyOrder;
import com.zalronix.zyys.mvp.MvpView;

import java.util.List;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. MyOrderView is
 * the order list screen.
 */
public interface MyOrderContract {

    interface Api {
        void getMyOrderList(DataCallback<ZYMyOrder> dataCallback);
    }

    interface MyOrderView extends MvpView {
        void showOrders(List<ZYMyOrder.DataBean> list);
    }
}
