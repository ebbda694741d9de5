/*
 * Static window helpers for activities; adapt rewrites the activity's DisplayMetrics so that dp
 * sizes follow the design width.
 */
package com.zalronix.zyys.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar tint, full-screen mode and the 360dp-wide screen adaptation.
 */
public class ScreenUtil {

    /** Design width in dp that every screen is laid out for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void setStatusBarColor(Activity activity, int colorResId) {
        // setStatusBarColor exists only from Lollipop, and the flag lets the window draw the bar
        // background; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Scales the activity's density so that the screen is DESIGN_WIDTH_DP wide. */
    public static void adapt(Activity activity) {
        // Layouts inflated before this call keep their old sizes, so it belongs before
        // setContentView.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A screen 1080 pixels wide gives density 1080 / 360 = 3.0, so 360dp spans the screen.
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the user's font scale: density 2.75 with scaledDensity 3.025 is a ratio of 1.1, so
        // the new scaledDensity becomes 3.3.
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        // DENSITY_DEFAULT is 160, so density 3.0 gives densityDpi 480.
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing status_bar_height resource gives 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
