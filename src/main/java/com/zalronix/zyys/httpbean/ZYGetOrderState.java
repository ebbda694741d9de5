/*
 * Single-object reply: data is one bean, not a list, so getData returns null when the reply
 * carries no data.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of GetOrderState: data.state is "True" once the order is paid, else "False".
 */
public class ZYGetOrderState extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String state;

        public String getState() {
            return state;
        }
    }
}
