package com.zalronix.zyys.httpbean;

/**
 * Reply of Android.Auth.GetAuthKey (SMS code sent): result and errMsg only.
 */
public class ZYSmsBean extends ZYBaseHttpBean {

}
