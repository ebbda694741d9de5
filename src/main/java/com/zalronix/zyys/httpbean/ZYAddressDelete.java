package com.zalronix.zyys.httpbean;

/**
 * Plain acknowledgement (deletes, default address, favourites, study time): result and errMsg only.
 */
public class ZYAddressDelete extends ZYBaseHttpBean {

}
