/*
 * Builds a two-button AlertDialog from string resources on each show(). The positive button starts
 * ZYLoginActivity from the given activity. The negative button has no handler, so it only closes
 * the dialog.
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYLoginActivity;

/**
 * Tells a signed-out user that the action needs a login; 去登录 opens the login screen.
 */
public class LoginPromptDialog {

    private final Activity activity;

    public LoginPromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.login_prompt_message)
                .setPositiveButton(R.string.login_prompt_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored activity serves as the context, so the login screen opens in
                        // the caller's own task.
                        activity.startActivity(new Intent(activity, ZYLoginActivity.class));
                    }
                })
                .setNegativeButton(R.string.login_prompt_cancel, null)
                .show();
    }
}
