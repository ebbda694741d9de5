/*
 * result is a string, not a boolean, and is null when absent, so compare "true".equals(result).
 */
package com.zalronix.zyys.httpbean;

/**
 * Every reply carries result ("true" on success) and errMsg.
 */
public class ZYBaseHttpBean {

    private String result;
    private String errMsg;

    public String getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
