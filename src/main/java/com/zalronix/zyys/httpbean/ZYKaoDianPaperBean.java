/*
 * Describes one paper before it is answered; data is a single object, not a list. Every value is a
 * String as sent, even those that hold counts or marks. A caller that computes with them must
 * parse first and handle a missing or non-numeric value, since nothing here checks them.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of a paper look-up by column (智能组卷) or by chapter (考点): data describes the paper to answer.
 */
public class ZYKaoDianPaperBean extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String paperId;
        private String kaoShiTime;
        private String lanMuName;
        private String zongTiShu;
        private String manFen;
        private String heGeFen;
        private String paperDec;

        public String getPaperId() {
            return paperId;
        }

        public String getKaoShiTime() {
            return kaoShiTime;
        }

        public String getLanMuName() {
            return lanMuName;
        }

        public String getZongTiShu() {
            return zongTiShu;
        }

        public String getManFen() {
            return manFen;
        }

        public String getHeGeFen() {
            return heGeFen;
        }

        public String getPaperDec() {
            return paperDec;
        }
    }
}
