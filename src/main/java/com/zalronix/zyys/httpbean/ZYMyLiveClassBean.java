/*
 * Lists the user's live classes by name and start time; startTime stays a String as sent, so
 * ordering or comparing times needs parsing first.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of MyKeChengZhiBo: data lists the user's live classes.
 */
public class ZYMyLiveClassBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String liveName;
        private String startTime;

        public String getLiveName() {
            return liveName;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
