/*
 * Shows short toasts without a caller's context.
 */
package com.zalronix.zyys.utils;

import android.widget.Toast;

import com.zalronix.zyys.golbal.ZYApplicationLike;

/**
 * Short toasts through the application context.
 */
public class ToastUtils {

    public static void show(String message) {
        // The application context keeps no activity alive; the call must run on a Looper thread.
        Toast.makeText(ZYApplicationLike.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
