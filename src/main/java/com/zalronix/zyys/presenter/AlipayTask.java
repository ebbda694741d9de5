/*
 * Requests the payment data of one order and routes the reply three ways. An accepted reply goes
 * to payByAlipay, a refused one's message to showToast, and a failed request's message to the
 * view's onFailure. Each requestPay sends a new request, so calling it twice asks twice.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.AliPayInfoApi;
import com.zalronix.zyys.contract.AlipayContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYOrderPayAliInfo;

/**
 * Asks the server for the Alipay order string of one order, to pay it with Alipay.
 */
public class AlipayTask {

    private final AlipayContract.AlipayView view;
    private final String orderId;

    public AlipayTask(AlipayContract.AlipayView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
    }

    public void requestPay() {
        new AliPayInfoApi().getAliPayInfo(orderId, new DataCallback<ZYOrderPayAliInfo>() {
            @Override
            public void onSuccess(ZYOrderPayAliInfo data) {
                if ("true".equals(data.getResult())) {
                    view.payByAlipay(data);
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
