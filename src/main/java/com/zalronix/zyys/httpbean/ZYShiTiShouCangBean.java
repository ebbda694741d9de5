/*
 * Single-object reply; shouCangId is an int, so a reply without it reads back as 0 rather than
 * null.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of TiKu.ShiTiShouCang: data holds the new favourite's id.
 */
public class ZYShiTiShouCangBean extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int shouCangId;

        public int getShouCangId() {
            return shouCangId;
        }
    }
}
