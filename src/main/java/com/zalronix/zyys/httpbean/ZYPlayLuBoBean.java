package com.zalronix.zyys.httpbean;

/**
 * Reply of LuBo/ZhiBoKeChengXiangQin: data lists the lessons of one subject and class type, shaped
 * like the trial lessons.
 */
public class ZYPlayLuBoBean extends ZYFreeAuditionsBean {
}
