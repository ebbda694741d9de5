/*
 * Groups wrong answers by paper: each entry names a paper and its record id and lists the exam
 * records that hold the errors. It also has a select flag that screens toggle after loading.
 * Without a select key in the reply, that flag starts false.
 */
package com.zalronix.zyys.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of UserInfoApi.ErrorSbj: data lists the papers with wrong answers and their error records.
 */
public class ZYErrorSubject extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only field with a setter, so it is the one value a screen may change on a loaded
         * entry.
         */
        private boolean select;
        private String paperId;
        private String paperName;
        private int rId;
        private List<SbjListBean> sbjList;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public int getRId() {
            return rId;
        }

        public List<SbjListBean> getSbjList() {
            return sbjList;
        }

        public static class SbjListBean implements Serializable {

            private String examRecordId;

            public String getExamRecordId() {
                return examRecordId;
            }
        }
    }
}
