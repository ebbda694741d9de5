/*
 * Single-object reply; rId is an int, so a reply without it reads back as 0 rather than null.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of UpLoadExamAnswer: data holds the id of the stored exam record.
 */
public class ZYUploadExamAnswersBean extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int rId;

        public int getRId() {
            return rId;
        }
    }
}
