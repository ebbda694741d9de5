/*
 * Single-object reply whose data carries only orderString; nothing here decodes or checks that
 * string.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of GetAliPayKeyString: data.orderString is the base64 Alipay order string.
 */
public class ZYOrderPayAliInfo extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
