package com.zalronix.zyys.httpbean;

/**
 * Reply of Android.Auth.ChangePassword (password reset): result and errMsg only.
 */
public class ZYZhaoHuiPassword extends ZYBaseHttpBean {

}
