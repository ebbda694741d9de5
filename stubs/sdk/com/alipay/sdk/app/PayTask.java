/*
 * payV2 answers at once with an empty result string for every status, while the Alipay SDK runs
 * the real payment and its result carries the server's response text.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (not served on Maven Central). No payment is made: an
 * order text answers resultStatus 6001 (the user left the payment, so the order stays unpaid)
 * unless a test sets another status; a text without out_trade_no answers 4000 (payment failed).
 */
public class PayTask {

    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Only for a test's own call: the status that later payments answer, e.g. "9000" paid. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = orderInfo != null && orderInfo.contains("out_trade_no=") ? resultStatus : "4000";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "4000".equals(status) ? "订单支付失败" : "");
        return result;
    }
}
