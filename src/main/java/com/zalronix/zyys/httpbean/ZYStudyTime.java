/*
 * Three int totals in one object, each 0 when missing; the times must be converted for display,
 * for example 3725 seconds is 1 hour, 2 minutes and 5 seconds.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of GetXueXiShiChang: data holds the study time totals (seconds) and the days studied.
 */
public class ZYStudyTime extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int todayTime;
        private int totalTime;
        private int studyDays;

        public int getTodayTime() {
            return todayTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public int getStudyDays() {
            return studyDays;
        }
    }
}
