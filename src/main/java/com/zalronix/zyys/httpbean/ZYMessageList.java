/*
 * Nests the messages one level down: data is a list whose first entry holds ziXunList, so a reader
 * calls data.get(0).getZiXunList() and must guard an empty or null data list. Each item has a
 * relation id, a title, two link fields and a select flag that screens toggle.
 * ZYFragmentConsultation reuses this shape.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetXiaoXiList / GetZiXunData: data[0].ziXunList lists the messages.
 */
public class ZYMessageList extends ZYBaseHttpBean {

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

            /**
             * The only item field with a setter; it stays false unless the reply has a select key
             * or a screen sets it.
             */
            private boolean select;
            private int relationId;
            private String biaoTi;
            private String xiangQingLianJie;
            private String zhuanZaiLianJie;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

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
