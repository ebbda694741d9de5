/*
 * Lists past exam records. rId is the int record id and paperId the paper it used. startTime and
 * userScore stay Strings as sent, so sorting on either compares text, not times or numbers.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetExamRecordList: data lists the user's exam records.
 */
public class ZYHistoricalTest extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int rId;
        private String paperId;
        private String paperName;
        private String startTime;
        private String userScore;

        public int getRId() {
            return rId;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserScore() {
            return userScore;
        }
    }
}
