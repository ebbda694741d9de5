/*
 * Single-object reply with the newest version. appCode is a String, so comparing it with an int
 * version code needs parsing first; for example, "12" against 11 means a newer version.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of Android.Product.GetUpdateVersion: data holds the newest version code, its URL and notes.
 */
public class ZYUpdateVersion extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appCode;
        private String updateAppUrl;
        private String updateMiaoShu;

        public String getAppCode() {
            return appCode;
        }

        public String getUpdateAppUrl() {
            return updateAppUrl;
        }

        public String getUpdateMiaoShu() {
            return updateMiaoShu;
        }
    }
}
