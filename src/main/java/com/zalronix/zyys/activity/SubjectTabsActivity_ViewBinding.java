/*
 * Finds the title, tab layout and recycler view under the source view and writes them into the
 * activity's package fields. Clicks on the back button are routed to the activity's onClick.
 * unbind clears the fields and detaches the listener, and it works only once. A missing id makes
 * each lookup throw with the field description given.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the title, tabs, list and back button of the subject-tab screens (ButterKnife finds it through
 * their superclass).
 */
public class SubjectTabsActivity_ViewBinding implements Unbinder {
    private SubjectTabsActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View viewBack;

    @UiThread
    public SubjectTabsActivity_ViewBinding(SubjectTabsActivity target) {
        // Without a source view, the decor view is searched, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectTabsActivity_ViewBinding(final SubjectTabsActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'titleView'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.paper_list_tabs, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.paper_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
        viewBack = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        // The debouncing listener ignores a click that comes before the previous one has been
        // released on the main thread, so a fast double tap calls onClick once.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectTabsActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tabLayout = null;
        target.recyclerView = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
