/*
 * Lists the subjects that have trial lessons as id and name pairs; subjectID is an int, so a reply
 * without it reads back as 0 rather than null.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of ShiTingKeShouYe / ShiTingCiShuAdd: data lists the subjects that have trial lessons.
 */
public class ZYFreeClassBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int subjectID;
        private String subjectName;

        public int getSubjectID() {
            return subjectID;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
