package com.zalronix.zyys.httpbean;

/**
 * Reply of SbjTiJiaoAnswer (one answer stored): result and errMsg only.
 */
public class ZYSingleSubmit extends ZYBaseHttpBean {

}
