package com.zalronix.zyys.httpbean;

/**
 * Reply of GetJiaoYanMa (SMS code sent): result and errMsg only.
 */
public class ZYPhoneCodeBean extends ZYBaseHttpBean {

}
