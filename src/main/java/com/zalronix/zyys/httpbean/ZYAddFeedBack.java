package com.zalronix.zyys.httpbean;

/**
 * Reply of AddYiJianFanKui and UpdateUserMobile: result and errMsg only.
 */
public class ZYAddFeedBack extends ZYBaseHttpBean {

}
