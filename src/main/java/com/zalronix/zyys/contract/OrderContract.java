/*
 * Declares only the view side: it receives ZYWeiXinPayParms, the type WeiXinPayContract.Api
 * returns, or else a failure message.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYWeiXinPayParms;
import com.zalronix.zyys.mvp.MvpView;

/**
 * WeChat merchant parameters of an order, for a pay request signed on the device, or the message of a
 * failed call.
 */
public interface OrderContract {

    interface OrderView extends MvpView {
        void onWeixinParamsLoaded(ZYWeiXinPayParms info);

        void onFailure(String message);
    }
}
