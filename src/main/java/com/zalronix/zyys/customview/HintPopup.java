/*
 * Inflates popup_hint as a full-width, content-high, focusable PopupWindow and wires its close
 * button in the constructor; show() then places it in the centre of the activity's window.
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zyys.R;

/**
 * The 模考大赛 hint: a centred popup with the contest's rules and a button that closes it.
 */
public class HintPopup extends PopupWindow {

    private final Activity activity;

    public HintPopup(Activity activity) {
        super(View.inflate(activity, R.layout.popup_hint, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // On older Android versions a PopupWindow closes on an outside touch or on back only when
        // it has a background, so one is set; the white also fills behind the layout.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getContentView().findViewById(R.id.popup_hint_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Shows the popup once the screen's window is attached (it may be called from onCreate). */
    public void show() {
        final View anchor = activity.getWindow().getDecorView();
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs later, so both conditions are checked at that moment. Without
                // the first, two show() calls posted before either ran would show the popup twice;
                // without the second, a finishing activity would get a popup it can no longer
                // hold.
                if (!isShowing() && !activity.isFinishing()) {
                    showAtLocation(anchor, Gravity.CENTER, 0, 0);
                }
            }
        });
    }
}
