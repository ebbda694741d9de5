/*
 * Writes the three figure views into the activity and connects the back button to the no-argument
 * onClick. The back button is kept here only so unbind can detach it. unbind throws on a repeated
 * call, then nulls the fields and removes the listener.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the three figures of ZYStudyReportActivity and its back button.
 */
public class ZYStudyReportActivity_ViewBinding implements Unbinder {
    private ZYStudyReportActivity target;

    /**
     * The activity has no field for the back button, so this is the only reference unbind can use.
     */
    private View viewBack;

    @UiThread
    public ZYStudyReportActivity_ViewBinding(ZYStudyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYStudyReportActivity_ViewBinding(final ZYStudyReportActivity target, View source) {
        this.target = target;

        target.todayView = Utils.findRequiredViewAsType(source, R.id.study_report_today, "field 'todayView'", TextView.class);
        target.totalView = Utils.findRequiredViewAsType(source, R.id.study_report_total, "field 'totalView'", TextView.class);
        target.daysView = Utils.findRequiredViewAsType(source, R.id.study_report_days, "field 'daysView'", TextView.class);
        viewBack = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, because only one view routes here.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYStudyReportActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayView = null;
        target.totalView = null;
        target.daysView = null;
        // Removing the listener drops its reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
