/*
 * DataBean declares no fields, so an instance carries only what it inherits from ZYBaseHttpBean.
 */
package com.zalronix.zyys.httpbean;

/**
 * The question tab's former home list (首页). Only its item type is still named, by an unused field of
 * ZYQuestionsFragment; no call returns it.
 */
public class ZYShouYeListBean extends ZYBaseHttpBean {

    public static class DataBean {
    }
}
