/*
 * Adds to the base reply a list of columns, each an int id and a name. data is null when the reply
 * has none.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of SanJiLanMu: data lists the columns of a directory.
 */
public class ZYCollection extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int lanMuId;
        private String lanMuName;

        public int getLanMuId() {
            return lanMuId;
        }

        public String getLanMuName() {
            return lanMuName;
        }
    }
}
