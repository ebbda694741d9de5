/*
 * Looks up the title text, the answer-card RecyclerView and the commit button in the given root
 * view and stores them in the activity's fields. Clicks on the commit and back buttons both go to
 * the activity's onClick(View), which must tell them apart by the view. unbind reverses this: it
 * clears the fields and detaches both listeners, and a second call throws.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the views and click handlers of ZYTestDaTiKaActivity and releases them in unbind.
 */
public class ZYTestDaTiKaActivity_ViewBinding implements Unbinder {
    private ZYTestDaTiKaActivity target;

    private View viewCommit;
    private View viewTopTitleBack;

    @UiThread
    public ZYTestDaTiKaActivity_ViewBinding(ZYTestDaTiKaActivity target) {
        // With no root given, the whole window's decor view is searched, so the activity's content
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYTestDaTiKaActivity_ViewBinding(final ZYTestDaTiKaActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // and a missing view's error points to each use.
        view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
        // Kept so unbind can detach this listener after the activity's fields are cleared.
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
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
        ZYTestDaTiKaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mCommitView = null;

        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
