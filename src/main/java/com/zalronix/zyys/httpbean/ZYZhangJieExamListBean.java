/*
 * Lists one subject's chapters as id and name pairs; the chapter id is a String here, unlike the
 * int subjectID used by the subject lists.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of ZhangJieLianXiListFast: data lists the chapters of one subject.
 */
public class ZYZhangJieExamListBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bigZhangJieId;
        private String bigZhangJieName;

        public String getBigZhangJieId() {
            return bigZhangJieId;
        }

        public String getBigZhangJieName() {
            return bigZhangJieName;
        }
    }
}
