/*
 * Flat reply: the WeChat values sit beside result and errMsg rather than under data. The getter
 * keeps the field's underscore and lower case as getnotify_url.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of GetWeiXinParam (flat): the WeChat order number, notify URL and merchant keys.
 */
public class ZYWeiXinPayParms extends ZYBaseHttpBean {

    private String wxOrderId;
    private String notify_url;
    private String appID;
    private String mchID;
    private String apiKey;

    public String getWxOrderId() {
        return wxOrderId;
    }

    public String getnotify_url() {
        return notify_url;
    }

    public String getAppID() {
        return appID;
    }

    public String getMchID() {
        return mchID;
    }

    public String getApiKey() {
        return apiKey;
    }
}
