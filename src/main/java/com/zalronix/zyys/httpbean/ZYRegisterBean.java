package com.zalronix.zyys.httpbean;

/**
 * Reply of Register and FindPassWord: result and errMsg only.
 */
public class ZYRegisterBean extends ZYBaseHttpBean {

}
