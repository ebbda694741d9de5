/*
 * Fetches WeChat pay parameters for the order fixed at construction and routes the outcome to the
 * view: the whole bean on success, errMsg as a toast on refusal, the failure message to onFailure.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.WxPayInfoApi;
import com.zalronix.zyys.contract.WeiXinPayContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYOrderPayWxInfo;

/**
 * Asks the server for the signed WeChat pay request of one order.
 */
public class WeixinTask {

    private final WeiXinPayContract.WeixinPayView view;
    private final String orderId;

    public WeixinTask(WeiXinPayContract.WeixinPayView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
    }

    public void requestPay() {
        // Each requestPay call sends a new request, so calling twice asks twice for the same
        // order.
        new WxPayInfoApi().getWxPayInfo(orderId, new DataCallback<ZYOrderPayWxInfo>() {
            @Override
            public void onSuccess(ZYOrderPayWxInfo data) {
                // A null result counts as a refusal, since the constant string is compared first.
                if ("true".equals(data.getResult())) {
                    view.payByWeixin(data);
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
