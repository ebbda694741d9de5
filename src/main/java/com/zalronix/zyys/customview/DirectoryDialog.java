/*
 * Builds a fresh three-button AlertDialog from string resources on each show(). The positive and
 * negative buttons go to one listener as the numbers 1 and 2, and the neutral button has no
 * handler. The listener is read when a button is pressed, not when the dialog is built, so it can
 * be set or replaced while the dialog is open.
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalronix.zyys.R;

/**
 * The question tab's rate prompt: 去评分 reports choice 1, 我要吐槽 choice 2; 以后再说 only closes it.
 */
public class DirectoryDialog {

    public interface DirectoryListener {
        void onSelected(int which);
    }

    private final Activity activity;
    private DirectoryListener listener;

    public DirectoryDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(DirectoryListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.directory_dialog_title)
                .setMessage(R.string.directory_dialog_message)
                .setPositiveButton(R.string.directory_dialog_rate, choice(1))
                .setNegativeButton(R.string.directory_dialog_feedback, choice(2))
                .setNeutralButton(R.string.directory_dialog_later, null)
                .show();
    }

    /**
     * The framework's own button constant arrives as button and is ignored; the fixed number given
     * here is reported instead. With a null listener the tap only closes the dialog.
     */
    private DialogInterface.OnClickListener choice(final int which) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                if (listener != null) {
                    listener.onSelected(which);
                }
            }
        };
    }
}
