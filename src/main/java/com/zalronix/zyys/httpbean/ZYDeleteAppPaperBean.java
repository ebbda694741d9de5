package com.zalronix.zyys.httpbean;

/**
 * Reply of TiKu.DeleteAppPaper: result and errMsg only.
 */
public class ZYDeleteAppPaperBean extends ZYBaseHttpBean {

}
