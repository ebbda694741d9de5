/*
 * Carries the slides of one carousel position, each with a title, an image, a link and the fields
 * that pick what a tap opens. All fields are Strings, so adType is compared as text, for example
 * "2" and not 2.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of Common.APP.GetLunBoTu: the carousel of one position. adType "0" opens newSrc as a web page, "2" the
 * course package targetId; any other type opens newSrc, or the chapter list when it has none.
 */
public class ZYInformationCarousel extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String tableId;
        private String newTitle;
        private String newImage;
        private String newSrc;
        /**
         * Picks the tap target; newSrc matters for every type except "2", which reads targetId
         * instead.
         */
        private String adType;
        private String targetId;
        private String huoDongTypeId;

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

        public String getHuoDongTypeId() {
            return huoDongTypeId;
        }
    }
}
