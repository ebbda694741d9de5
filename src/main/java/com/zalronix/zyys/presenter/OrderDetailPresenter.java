/*
 * Keeps one order's id and state from construction and asks OrderDetailsApi for its details. A
 * ViewCallback with a null tag governs the reply, and deliver passes the bean unchanged to
 * showOrderDetails.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.OrderDetailsApi;
import com.zalronix.zyys.contract.OrderDetailContract;
import com.zalronix.zyys.httpbean.ZYOrderDetails;

/**
 * Loads one order (OrderId, State) for the order confirmation and the paid order screens.
 */
public class OrderDetailPresenter {

    private final OrderDetailContract.OrderDetailView view;
    private final String orderId;
    /**
     * Passed exactly as given to getOrderDetails, with no check or conversion here.
     */
    private final String state;

    public OrderDetailPresenter(OrderDetailContract.OrderDetailView view, String orderId, String state) {
        this.view = view;
        this.orderId = orderId;
        this.state = state;
    }

    public void loadOrderDetails() {
        new OrderDetailsApi().getOrderDetails(orderId, state, new ViewCallback<ZYOrderDetails>(view, null, false) {
            @Override
            void deliver(ZYOrderDetails data) {
                view.showOrderDetails(data);
            }
        });
    }
}
