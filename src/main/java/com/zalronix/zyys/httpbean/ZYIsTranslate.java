package com.zalronix.zyys.httpbean;

/**
 * Reply of ReadXiaoXi (a message marked read): result and errMsg only.
 */
public class ZYIsTranslate extends ZYBaseHttpBean {

}
