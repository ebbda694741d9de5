package com.zalronix.zyys.httpbean;

/**
 * Reply of Common.APP.GetLunBoTu for the launch position: the ads placed there, first one shown.
 */
public class ADBean extends ZYInformationCarousel {
}
