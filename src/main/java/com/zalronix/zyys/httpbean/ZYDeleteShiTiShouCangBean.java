package com.zalronix.zyys.httpbean;

/**
 * Reply of ShiTiShouCangDelete (question favourite removed): result and errMsg only.
 */
public class ZYDeleteShiTiShouCangBean extends ZYBaseHttpBean {

}
