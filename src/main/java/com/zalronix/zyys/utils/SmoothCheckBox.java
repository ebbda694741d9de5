/*
 * A clickable View that keeps a checked flag and shows it as its background color. Taps and
 * setChecked take the same path, so changes made in code also reach the listener.
 */
package com.zalronix.zyys.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalronix.zyys.R;

/**
 * A check box drawn as a plain square: colorPrimary when checked, light gray when not. A tap
 * toggles it; every change of state is reported to the listener.
 */
public class SmoothCheckBox extends View {

    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts gray, which matches the initial checked = false.
        setBackgroundColor(ContextCompat.getColor(context, R.color.lightgray));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current state returns early with no recolor and no listener call, so
        // setChecked(false) on a new box is silent.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        setBackgroundColor(ContextCompat.getColor(getContext(), checked ? R.color.colorPrimary : R.color.lightgray));
        if (listener != null) {
            // Called after the field and color change, so isChecked inside the callback already
            // returns the new value.
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
