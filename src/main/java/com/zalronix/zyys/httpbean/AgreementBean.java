/*
 * Adds to the base reply a data object holding isAgree as a string. data is null when the reply
 * has none.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of GetIsAgreeApp / AgreementApp: data.isAgree is "0" while the user has not agreed.
 */
public class AgreementBean extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isAgree;

        public String getIsAgree() {
            return isAgree;
        }
    }
}
