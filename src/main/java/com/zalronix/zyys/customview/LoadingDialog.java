/*
 * Builds its content in code: a centred vertical column with a ProgressBar spinner above the
 * message, padded 24 dp on every side (72 px at density 3.0), in the LoadingDialog style.
 */
package com.zalronix.zyys.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.zyys.R;

/**
 * A small dialog with a spinner and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.LoadingDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
        // With cancelable false, back does not close the dialog and cancelListener is never called
        // from back. With true, back cancels the dialog and calls the listener, where a caller can
        // stop its request.
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }
}
