/*
 * Shows an update dialog whose positive button opens url with ACTION_VIEW; in mode 1 nothing
 * closes it.
 */
package com.zalronix.zyys.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * The update dialog: mode 1 must update (the dialog stays), mode 2 may wait.
 */
public class AppUpdater {

    public static void showUpdateDialog(final Activity activity, final String url, int mode, String description) {
        // The positive button gets a null listener here only so that it exists for getButton after
        // show().
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(description)
                .setPositiveButton("立即更新", null)
                .setCancelable(mode != 1);
        // Only mode 1 is forced; any other value, such as 0 or 2, gets a dismissing "later" button
        // and can be cancelled by back or an outside tap.
        if (mode != 1) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.show();
        final boolean forced = mode == 1;
        // Set after show() so that a forced update keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a forced update the dialog stays after the link opens, so returning to the
                // app shows it again.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                if (!forced) {
                    dialog.dismiss();
                }
            }
        });
    }
}
