/*
 * Single-object reply whose data holds only headImageUrl; getData returns null when the reply has
 * no data object.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of SaveUserHeadImage: data holds the stored head image's path.
 */
public class ZYSaveImageBean extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headImageUrl;

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
