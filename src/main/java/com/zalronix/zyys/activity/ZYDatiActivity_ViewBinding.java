/*
 * Looks up ZYDatiActivity's title, timer, index and collect text views and its ViewPager in the
 * given root view, and stores them in the activity's fields. Clicks on the collect, back and
 * datika views are sent to the activity's onClick with the clicked view, so onClick must tell them
 * apart by id. Every lookup is required and fails when its id is missing, so the activity's layout
 * must be in place before construction. unbind undoes all of this exactly once.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the views and click handlers of ZYDatiActivity and releases them in unbind.
 */
public class ZYDatiActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the bindings as already released.
     */
    private ZYDatiActivity target;

    /**
     * These three views are kept only so unbind can detach their click listeners.
     */
    private View viewTopTitleBack;
    private View viewCollect;
    private View viewDatika;

    @UiThread
    public ZYDatiActivity_ViewBinding(ZYDatiActivity target) {
        // The window's decor view is the search root, so ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDatiActivity_ViewBinding(final ZYDatiActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.dati_time_tv, "field 'mTimeView'", TextView.class);
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.dati_index_tv, "field 'mIndexView'", TextView.class);
        // The collect view is both a field and a click source, so it is found once as a plain
        // View, then cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.dati_collect_tv, "field 'mCollectView' and method 'onClick'");
        target.mCollectView = Utils.castView(view, R.id.dati_collect_tv, "field 'mCollectView'", TextView.class);
        viewCollect = view;
        // ButterKnife's debouncing listener collapses a burst of taps into one until the main
        // thread moves on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dati_viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dati_datika_tv, "method 'onClick'");
        viewDatika = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDatiActivity target = this.target;
        // A second unbind throws rather than touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTimeView = null;
        target.mIndexView = null;
        target.mCollectView = null;
        target.mViewPager = null;

        // Removing the listeners drops their reference to the activity, so neither the views nor
        // the activity are kept alive through them.
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewDatika.setOnClickListener(null);
        viewDatika = null;
    }
}
