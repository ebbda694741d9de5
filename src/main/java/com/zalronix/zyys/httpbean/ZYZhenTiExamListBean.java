package com.zalronix.zyys.httpbean;

/**
 * Reply of GetLiNianZhenTIExamList: data lists the past papers, shaped like the mock-contest list.
 */
public class ZYZhenTiExamListBean extends ZYDryCompeBeanExanListBean {
}
