package com.zalronix.zyys.httpbean;

/**
 * Reply of EditUserInfo and UpdateUserPwd: result and errMsg only.
 */
public class ZYSaveUserInfo extends ZYBaseHttpBean {

}
