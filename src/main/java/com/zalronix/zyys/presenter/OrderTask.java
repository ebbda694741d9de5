/*
 * Asks WeiXinPayApi for the WeChat merchant parameters of one order and routes the reply three
 * ways. A "true" result goes to onWeixinParamsLoaded, a refusal's errMsg to showToast, and a
 * failed call to onFailure.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.WeiXinPayApi;
import com.zalronix.zyys.contract.OrderContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYWeiXinPayParms;

/**
 * Asks the server for the WeChat merchant parameters of one order (for a pay request signed on the
 * device).
 */
public class OrderTask {

    private final OrderContract.OrderView view;
    /**
     * Fixed at construction; each requestParams call asks for the same order.
     */
    private final String orderId;

    public OrderTask(OrderContract.OrderView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
    }

    public void requestParams() {
        new WeiXinPayApi().getWeiXinPayParams(orderId, new DataCallback<ZYWeiXinPayParms>() {
            @Override
            public void onSuccess(ZYWeiXinPayParms data) {
                // The null-safe comparison sends a missing or other result to the errMsg toast.
                if ("true".equals(data.getResult())) {
                    view.onWeixinParamsLoaded(data);
                } else {
                    view.showToast(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }
        });
    }
}
