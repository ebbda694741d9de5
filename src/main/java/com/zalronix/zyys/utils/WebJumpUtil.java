/*
 * Starts the app's web activity for a page title and URL.
 */
package com.zalronix.zyys.utils;

import android.content.Context;
import android.content.Intent;

import com.zalronix.zyys.activity.ZYWebActivity;

/**
 * Opens a web page in the app's web screen under its title. typeId, the caller's id of the item behind the
 * link, is not needed to show it.
 */
public class WebJumpUtil {

    public static void open(Context context, String title, String url, String typeId) {
        Intent intent = new Intent(context, ZYWebActivity.class);
        intent.putExtra("title", title);
        // Title and URL travel as the extras "title" and "url"; typeId is not put in the Intent.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /** The user agreement that the agreement dialog links to. */
    public static void openAgreement(Context context) {
        // Passes an empty typeId, which open ignores.
        open(context, "用户协议", "https://www.example.com/agreement.html", "");
    }
}
