/*
 * The Api call fetches ZYWeiXinPayParms for an order id, while payByWeixin takes a
 * ZYOrderPayWxInfo, the reply type of WxPayInfoContract.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zyys.httpbean.ZYWeiXinPayParms;
import com.zalronix.zyys.mvp.MvpView;

/**
 * WeChat Pay: the remote call that api/ makes for presenters, whose reply reaches the DataCallback,
 * and the order screen, which receives the server-signed pay request or the message of a failed call.
 */
public interface WeiXinPayContract {

    interface Api {
        void getWeiXinPayParams(String orderId, DataCallback<ZYWeiXinPayParms> callback);
    }

    interface WeixinPayView extends MvpView {
        void payByWeixin(ZYOrderPayWxInfo info);

        /**
         * On failure the view receives only a message string, with no bean.
         */
        void onFailure(String message);
    }
}
