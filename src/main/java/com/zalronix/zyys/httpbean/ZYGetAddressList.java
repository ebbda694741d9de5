/*
 * Holds the user's saved addresses. Every field, the default flag included, is a String as the
 * reply sends it, so isDefault must be compared as text. province and city are ids, not names, and
 * need the city list to be turned into names.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetAddressList: data lists the saved addresses (province and city are ids).
 */
public class ZYGetAddressList extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String tableId;
        private String xingMing;
        private String mobile;
        private String address;
        /**
         * Matches a provinceId of ZYGetCity; the cityList of that province then holds the id found
         * in city.
         */
        private String province;
        private String city;
        private String isDefault;

        public String getTableId() {
            return tableId;
        }

        public String getXingMing() {
            return xingMing;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
