package com.zalronix.zyys.httpbean;

/**
 * Reply of ZiXunShouCang: data lists the consultation items the user collected, shaped like the
 * recommendations.
 */
public class ZYConsultation extends ZYRecommendation {
}
