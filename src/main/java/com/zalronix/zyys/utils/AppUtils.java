/*
 * Reports whether an app is installed by asking PackageManager for its package info.
 */
package com.zalronix.zyys.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks on other apps installed on the device.
 */
public class AppUtils {

    /** Whether the WeChat app (package com.tencent.mm) is installed. */
    public static boolean isWxInstalled(Context context) {
        try {
            // A package that is not visible throws NameNotFoundException, which becomes false;
            // flags 0 ask for no extra detail.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
