package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zyys.mvp.MvpView;

/**
 * WeChat Pay: the order screen receives the server-signed pay request, or the message of a failed call.
 */
public interface WeixinPayContract {

    interface WeixinPayView extends MvpView {
        void payByWeixin(ZYOrderPayWxInfo info);

        void onFailure(String message);
    }
}
