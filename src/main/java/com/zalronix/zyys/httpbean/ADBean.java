package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of Common.APP.GetLunBoTu for the launch position: the ads placed there, first one shown.
 */
public class ADBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String tableId;
        private String newTitle;
        private String newImage;
        private String newSrc;

        public String getTableId() {
            return tableId;
        }

        public String getNewTitle() {
            return newTitle;
        }

        public String getNewImage() {
            return newImage;
        }

        public String getNewSrc() {
            return newSrc;
        }
    }
}
