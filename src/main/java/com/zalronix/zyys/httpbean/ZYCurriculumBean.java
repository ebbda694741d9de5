/*
 * Holds the course packages of one exam as id, name and price entries; no field has a setter, so
 * every value comes from the parsed reply and a key the reply lacks stays null.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of KeCheng.JZKeChengAll: data lists the course packages of the exam.
 */
public class ZYCurriculumBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String packageId;
        private String packageName;
        /**
         * Kept as the String the reply sends; nothing here parses it into a number.
         */
        private String price;

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPrice() {
            return price;
        }
    }
}
