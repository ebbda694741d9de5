package com.zalronix.zyys.httpbean;

/**
 * Reply of Common.APP.GetLunBoTu for the daily pop-up: adType "0"/"1" opens newSrc, "2" the course targetId.
 */
public class AlertGuangGaoBean extends ZYInformationCarousel {
}
