/*
 * Copies two entries out of the payment result map. A null map or a missing key leaves the
 * matching field null, so compare the status string with equals on the literal side.
 */
package com.zalronix.zyys.httpbean;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 answers: resultStatus ("9000" paid), result (the signed reply to
 * check with the server).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // Without this check, a null map would throw on get. Returning early keeps both fields
        // null instead.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
