package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetZiXunData (one page): data[0].ziXunList lists the consultation items.
 */
public class ZYFragmentConsultation extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ZiXunListBean> ziXunList;

        public List<ZiXunListBean> getZiXunList() {
            return ziXunList;
        }

        public static class ZiXunListBean {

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
}
