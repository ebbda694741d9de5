package com.zalronix.zyys.httpbean;

/**
 * Reply of AddEditAddress: result and errMsg only.
 */
public class ZYAddAddress extends ZYBaseHttpBean {

}
