/*
 * Lists the product exams as id and name String pairs; getData returns null, not an empty list,
 * when the reply has no data key.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of KeCheng.GetAllProductExam: data lists the product exams.
 */
public class ZYPackage extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String examId;
        private String examName;

        public String getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }
    }
}
