/*
 * Lists the user's orders with id, package name, creation date, amount and state. cash and state
 * stay Strings as sent, so amounts are not summed here and state must be compared as text.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetUserOrderList: data lists the user's orders (state as the order screens take it).
 */
public class ZYMyOrder extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;
        private String packageName;
        private String createDate;
        private String cash;
        private String state;

        public String getOrderId() {
            return orderId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCash() {
            return cash;
        }

        public String getState() {
            return state;
        }
    }
}
