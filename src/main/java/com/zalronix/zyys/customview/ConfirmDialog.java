/*
 * Wraps an AlertDialog.Builder in a chain of setters and attaches the button behaviour itself once
 * the dialog exists. The builder gets null click handlers, so the buttons are created but carry
 * only the default close. After builder.show(), bind replaces each button's View listener and
 * applies the optional colour. So show() must come after every setter, and the listeners and
 * colour take effect only on the next show().
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

/**
 * A question with two buttons. A button closes the dialog, then runs its listener (none: it only closes).
 */
public class ConfirmDialog {

    private final AlertDialog.Builder builder;
    /**
     * Kept apart from the builder because they can only be attached to the real buttons, which
     * exist only after the dialog is shown.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * Null means the buttons keep the theme's text colour; the boxed type leaves every int free as
     * a real colour.
     */
    private Integer buttonColor;
    private AlertDialog dialog;

    public ConfirmDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public ConfirmDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        builder.setMessage(content);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        positiveListener = listener;
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, null);
        negativeListener = listener;
        return this;
    }

    public ConfirmDialog setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public void show() {
        dialog = builder.show();
        bind(DialogInterface.BUTTON_POSITIVE, positiveListener);
        bind(DialogInterface.BUTTON_NEGATIVE, negativeListener);
    }

    /**
     * Runs for both buttons on every show(). The new View listener takes the place of whatever the
     * builder installed, so the dismiss and the null check here are the whole click behaviour.
     */
    private void bind(int which, final View.OnClickListener listener) {
        Button button = dialog.getButton(which);
        if (buttonColor != null) {
            button.setTextColor(buttonColor);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
