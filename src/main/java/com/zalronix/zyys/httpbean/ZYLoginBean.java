/*
 * Holds what a login returns: the ids and auth key that make up the session, and the profile
 * fields shown to the user. AccountPresenter copies both groups into storage right after a
 * successful login. ZYSFLogin reuses the same shape for third-party logins.
 */
package com.zalronix.zyys.httpbean;

/**
 * Reply of Android.WangXiaoV2.Login: data holds the session and profile of the account.
 */
public class ZYLoginBean extends ZYBaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String userGroupId;
        /**
         * AccountPresenter keeps it in SP under "UserAuthKey", together with userId and
         * userGroupId.
         */
        private String userAuthKey;
        private String nickName;
        private String mobile;
        private String headImageUrl;
        private String sex;
        private String xueLi;
        private String workNianXian;

        public String getUserId() {
            return userId;
        }

        public String getUserGroupId() {
            return userGroupId;
        }

        public String getUserAuthKey() {
            return userAuthKey;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    

        public String getSex() {
            return sex;
        }

        public String getXueLi() {
            return xueLi;
        }

        public String getWorkNianXian() {
            return workNianXian;
        }
    }
}
