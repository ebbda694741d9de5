/*
 * Builds one centred text row per entry in a white column and shows it as a full-width sheet at
 * the bottom of the screen. The rows come from data and there is no cancel row. The type passed in
 * comes back unchanged with every tap, so one listener can serve several pickers and tell them
 * apart.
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

import com.zalronix.zyys.f.PickerSelectListener;
import com.zalronix.zyys.httpbean.ZYDialogBottomBean;

import java.util.ArrayList;

/**
 * A bottom dialog listing the entries; a tap hands the entry's label and id, with the dialog's
 * type, to the listener (which closes the dialog).
 */
public class PickerDialog extends Dialog {

    public PickerDialog(Context context, final PickerSelectListener listener, ArrayList<ZYDialogBottomBean> entries, final int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Worked out once for all rows: at density 3.0 this is 42 px.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        // An empty list gives a sheet with no rows. The list is read only here, so later changes
        // to it do not reach the rows on screen.
        for (final ZYDialogBottomBean entry : entries) {
            TextView view = new TextView(context);
            view.setText(entry.getName());
            view.setTextSize(16);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing in this class dismisses the dialog, so the sheet stays open until
                    // the listener closes it.
                    listener.onSelected(entry.getName(), entry.getId(), type);
                }
            });
            layout.addView(view);
        }
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
