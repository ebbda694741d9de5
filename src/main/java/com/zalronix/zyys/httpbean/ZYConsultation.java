package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of ZiXunShouCang: data lists the consultation items the user collected.
 */
public class ZYConsultation extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int relationId;
        private String biaoTi;
        private String xiangQingLianJie;
        private String zhuanZaiLianJie;

        public int getRelationId() {
            return relationId;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public String getXiangQingLianJie() {
            return xiangQingLianJie;
        }

        public String getZhuanZaiLianJie() {
            return zhuanZaiLianJie;
        }
    }
}
