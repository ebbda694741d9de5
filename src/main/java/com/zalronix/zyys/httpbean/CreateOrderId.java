/*
 * Adds a data object to the base reply. Check it for null before reading orderId, which is a
 * string.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of KeCheng.CreateOrderInfo: data holds the new order's id.
 */
public class CreateOrderId extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
