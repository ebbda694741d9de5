package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of Common.APP.GetLunBoTu for the daily pop-up: adType "0"/"1" opens newSrc, "2" the course targetId.
 */
public class AlertGuangGaoBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String tableId;
        private String newTitle;
        private String newImage;
        private String newSrc;
        private String adType;
        private String targetId;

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

        public String getAdType() {
            return adType;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
