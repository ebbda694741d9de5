/*
 * Fetches ZYOrderPayWxInfo for one order id; WeiXinPayContract's view passes this type to
 * payByWeixin.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYOrderPayWxInfo;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface WxPayInfoContract {

    interface Api {
        void getWxPayInfo(String orderId, DataCallback<ZYOrderPayWxInfo> callback);
    }
}
