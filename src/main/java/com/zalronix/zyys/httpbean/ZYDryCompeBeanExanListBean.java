package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetMoKaoDaSaiExamList: data lists the mock-exam papers.
 */
public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int paperId;
        private String paperName;
        private String paperDec;
        private String allCount;
        private String manFen;
        private String time;
        private String hegeFen;

        public int getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getPaperDec() {
            return paperDec;
        }

        public String getAllCount() {
            return allCount;
        }

        public String getManFen() {
            return manFen;
        }

        public String getTime() {
            return time;
        }

        public String getHegeFen() {
            return hegeFen;
        }
    }
}
