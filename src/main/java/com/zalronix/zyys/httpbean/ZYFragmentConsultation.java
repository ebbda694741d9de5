package com.zalronix.zyys.httpbean;

/**
 * Reply of GetZiXunData (one page): data[0].ziXunList lists the consultation items, shaped like
 * the news list that NewsApi reads from the same method.
 */
public class ZYFragmentConsultation extends ZYMessageList {
}
