/*
 * Declares one call that fetches an order's Alipay details by order id; the ZYOrderPayAliInfo
 * result is what AlipayView.payByAlipay takes.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYOrderPayAliInfo;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface AliPayInfoContract {

    interface Api {
        void getAliPayInfo(String orderId, DataCallback<ZYOrderPayAliInfo> callback);
    }
}
