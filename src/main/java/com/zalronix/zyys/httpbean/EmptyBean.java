package com.zalronix.zyys.httpbean;

/**
 * Reply of Common.APP.AdOrderTrack: result and errMsg only.
 */
public class EmptyBean extends ZYBaseHttpBean {

}
