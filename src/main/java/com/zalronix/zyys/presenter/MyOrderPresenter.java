/*
 * Loads the orders through MyOrderApi with a PlaceholderCallback. That callback skips detached
 * views and routes refusals and failures to the placeholder before deliver is reached.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.MyOrderApi;
import com.zalronix.zyys.contract.MyOrderContract;
import com.zalronix.zyys.httpbean.ZYMyOrder;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;

import java.util.ArrayList;

/**
 * Loads the user's orders into the order list; a refusal or a failed call shows its message in the
 * placeholder.
 */
public class MyOrderPresenter {

    private final MyOrderContract.MyOrderView view;
    private final EmptyPlaceholder placeholder;

    public MyOrderPresenter(MyOrderContract.MyOrderView view, EmptyPlaceholder placeholder) {
        this.view = view;
        this.placeholder = placeholder;
    }

    public void loadOrders() {
        new MyOrderApi().getMyOrderList(new PlaceholderCallback<ZYMyOrder>(view, placeholder) {
            @Override
            void deliver(ZYMyOrder data) {
                // A null list becomes an empty ArrayList, so an accepted reply with no orders
                // shows an empty list and showOrders never gets null.
                view.showOrders(data.getData() == null ? new ArrayList<ZYMyOrder.DataBean>() : data.getData());
            }
        });
    }
}
