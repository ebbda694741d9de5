/*
 * Builds a plain Dialog in code: a white vertical column of three centred text rows, shown full
 * width at the bottom of the screen. Each row comes from choice, which ties it to a Runnable
 * calling one of the three abstract hooks. Subclasses give the first two labels their meaning and
 * decide what cancel does. Pressing back closes the dialog through the Dialog default and calls
 * none of the hooks.
 */
package com.zalronix.zyys.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog with two choices and 取消; each tap closes it and calls its hook.
 */
public abstract class GenderDialog extends Dialog {

    public GenderDialog(String first, String second, Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(choice(context, first, new Runnable() {
            @Override
            public void run() {
                onFirstClick();
            }
        }));
        layout.addView(choice(context, second, new Runnable() {
            @Override
            public void run() {
                onSecondClick();
            }
        }));
        layout.addView(choice(context, "取消", new Runnable() {
            @Override
            public void run() {
                onCancel();
            }
        }));
        setContentView(layout);
        // The window settings follow setContentView. Gravity BOTTOM with MATCH_PARENT width turns
        // the dialog into a full-width sheet on the bottom edge, whose height wraps the three
        // rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView choice(Context context, String text, final Runnable action) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        // 14 dp in pixels. At density 2.0 this is 28 px on every side; the cast truncates, so 1.5
        // gives 21.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the hook runs means the hook finds the dialog already closed
                // and may safely show another one.
                dismiss();
                action.run();
            }
        });
        return view;
    }

    public abstract void onFirstClick();

    public abstract void onSecondClick();

    public abstract void onCancel();
}
