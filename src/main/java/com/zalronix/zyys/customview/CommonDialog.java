/*
 * Builds a message dialog from the dialog_common layout in the LoadingDialog style and wires both
 * buttons in the constructor; subclasses only supply onConfirm, which runs from the right button
 * alone.
 */
package com.zalronix.zyys.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zyys.R;

/**
 * A message with two buttons: the left one only closes the dialog, the right one closes it and
 * runs onConfirm.
 */
public abstract class CommonDialog extends Dialog {

    public CommonDialog(Context context, String message, String leftText, String rightText) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.dialog_common_message)).setText(message);
        TextView left = findViewById(R.id.dialog_common_left);
        left.setText(leftText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView right = findViewById(R.id.dialog_common_right);
        right.setText(rightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means onConfirm runs with this dialog already closed, so it may
                // open another dialog or finish the screen.
                dismiss();
                onConfirm();
            }
        });
    }

    public abstract void onConfirm();
}
