/*
 * Holds one WeChat pay request under resultData rather than data, unlike the other single-object
 * replies. Every field is a String, timeStamp included.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of Common.AppPay.GetWeiXinPay: resultData holds the WeChat pay request fields.
 */
public class ZYOrderPayWxInfo extends ZYBaseHttpBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timeStamp;
        /**
         * Named packageValue because package is a reserved word in Java and cannot be a field
         * name.
         */
        private String packageValue;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
