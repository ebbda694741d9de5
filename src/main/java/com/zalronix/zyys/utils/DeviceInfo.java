/*
 * Formats the current date from the device clock.
 */
package com.zalronix.zyys.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Values of the device's clock.
 */
public class DeviceInfo {

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        // A new formatter per call keeps SimpleDateFormat state unshared, and Locale.CHINA fixes
        // the digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
