/*
 * Lists unfinished papers with what resuming one takes. The ids, types and counts are ints and
 * read as 0 when missing. timeLimit is a String here but a float in ZYPaperQuestionListBean, so
 * moving it across needs parsing, for example "90" to 90.0f.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of TiKu.GetWeiWanCheng: data lists the user's unfinished papers (newest first).
 */
public class ZYWeiWanChengBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int paperId;
        private String examName;
        private int tExamType;
        private int zuoTiMoShi;
        private int lanMuId;
        private int yiZuoTiMuShu;
        private String shengYuShiJian;
        private String timeLimit;

        public int getPaperId() {
            return paperId;
        }

        public String getExamName() {
            return examName;
        }

        public int getTExamType() {
            return tExamType;
        }

        public int getZuoTiMoShi() {
            return zuoTiMoShi;
        }

        public int getLanMuId() {
            return lanMuId;
        }

        public int getYiZuoTiMuShu() {
            return yiZuoTiMuShu;
        }

        public String getShengYuShiJian() {
            return shengYuShiJian;
        }

        public String getTimeLimit() {
            return timeLimit;
        }
    }
}
