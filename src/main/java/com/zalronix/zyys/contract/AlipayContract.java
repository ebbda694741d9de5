/*
 * MvpView contract with a success path carrying the ZYOrderPayAliInfo bean and a failure path
 * carrying only a message string.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zyys.mvp.MvpView;

/**
 * Alipay: the order screen receives the order's Alipay order string, or the message of a failed call.
 */
public interface AlipayContract {

    interface AlipayView extends MvpView {
        void payByAlipay(ZYOrderPayAliInfo orderPayAliInfo);

        void onFailure(String message);
    }
}
