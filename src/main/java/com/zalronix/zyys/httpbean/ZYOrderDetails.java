/*
 * Describes one order. data is a list even though it holds a single entry, so readers take
 * data.get(0) and must guard an empty or null list. Amounts, dates, remaining time and payment
 * type id are all Strings; shengTime must be parsed before it can count down, for example "15"
 * gives 15 minutes.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetOrderXiangQIng: data holds the order (one entry); shengTime is the minutes left to pay.
 */
public class ZYOrderDetails extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String packageName;
        private String orderId;
        private String createDate;
        private String cash;
        private String shengTime;
        private String payCash;
        private String financeConfirmDate;
        private String paymentTypeId;

        public String getPackageName() {
            return packageName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCash() {
            return cash;
        }

        public String getShengTime() {
            return shengTime;
        }

        public String getPayCash() {
            return payCash;
        }

        public String getFinanceConfirmDate() {
            return financeConfirmDate;
        }

        public String getPaymentTypeId() {
            return paymentTypeId;
        }
    }
}
