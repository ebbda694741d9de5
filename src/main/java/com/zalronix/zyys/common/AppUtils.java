/*
 * Static helpers: a one-call Toast, and setters that write the launch advert's image, table id,
 * URL and title through SpUtils under fixed keys, using the application instance as the Context.
 */
package com.zalronix.zyys.common;

import android.content.Context;
import android.widget.Toast;

import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.utils.SpUtils;

/**
 * Messages, and the launch advert that MainActivity stores for the next start.
 */
public class AppUtils {

    public static void showMessage(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Each setter writes only its own key, so updating one field leaves the other stored advert
     * fields unchanged.
     */
    public static void setAdImage(String image) {
        SpUtils.put(ZYApplicationLike.getInstance(), "AdImage", image);
    }

    public static void setAdTableId(String tableId) {
        SpUtils.put(ZYApplicationLike.getInstance(), "AdTableId", tableId);
    }

    public static void setAdUrl(String url) {
        SpUtils.put(ZYApplicationLike.getInstance(), "AdUrl", url);
    }

    public static void setAdTitle(String title) {
        SpUtils.put(ZYApplicationLike.getInstance(), "AdTitle", title);
    }
}
