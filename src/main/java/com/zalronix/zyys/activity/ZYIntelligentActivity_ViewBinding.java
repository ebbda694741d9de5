/*
 * Finds nine views in the window and writes them into the activity's fields, then puts one
 * debouncing listener on five of them, each forwarding to the activity's onClick, which tells them
 * apart by view id. The same five views are kept here in an array so that unbind can take exactly
 * those listeners off again. unbind runs once: it clears the target reference first, so a second
 * call throws instead of clearing again.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the views of ZYIntelligentActivity; the back button and the four subject buttons go to onClick.
 */
public class ZYIntelligentActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null here is what marks the binding as cleared.
     */
    private ZYIntelligentActivity target;

    /**
     * The same objects as the target's click fields, kept here because unbind nulls those fields
     * and needs another way to reach the views.
     */
    private View[] clickViews;

    @UiThread
    public ZYIntelligentActivity_ViewBinding(ZYIntelligentActivity target) {
        // The search starts at the decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYIntelligentActivity_ViewBinding(final ZYIntelligentActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted description in its message, if the id is not in the
        // layout or the view has another type, so a layout change fails here at bind time.
        target.topTitleBack = Utils.findRequiredViewAsType(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'", ImageView.class);
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.activityBgRl = Utils.findRequiredViewAsType(source, R.id.activity_bg_rl, "field 'activityBgRl'", RelativeLayout.class);
        target.intelligentStatute = Utils.findRequiredViewAsType(source, R.id.intelligent_statute, "field 'intelligentStatute' and method 'onClick'", TextView.class);
        target.intelligentTips = Utils.findRequiredViewAsType(source, R.id.intelligent_Tips, "field 'intelligentTips'", TextView.class);
        target.intelligentCardview = Utils.findRequiredViewAsType(source, R.id.intelligent_cardview, "field 'intelligentCardview'", LinearLayout.class);
        target.intelligentEconomics = Utils.findRequiredViewAsType(source, R.id.intelligent_Economics, "field 'intelligentEconomics' and method 'onClick'", TextView.class);
        target.intelligentAdministration = Utils.findRequiredViewAsType(source, R.id.intelligent_Administration, "field 'intelligentAdministration' and method 'onClick'", TextView.class);
        target.intelligentZhongyao = Utils.findRequiredViewAsType(source, R.id.intelligent_zhongyao, "field 'intelligentZhongyao' and method 'onClick'", TextView.class);
        clickViews = new View[]{target.topTitleBack, target.intelligentAdministration, target.intelligentStatute,
                target.intelligentEconomics, target.intelligentZhongyao};
        for (View view : clickViews) {
            // A debouncing listener ignores further clicks until it has re-enabled itself on the
            // main thread, so a double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // Uses the captured parameter, not the field, so the call does not depend on
                    // this.target still being set.
                    target.onClick(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYIntelligentActivity target = this.target;
        // A second unbind fails loudly here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners come off before the fields are nulled.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.topTitleBack = null;
        target.topTitleContentTv = null;
        target.activityBgRl = null;
        target.intelligentStatute = null;
        target.intelligentTips = null;
        target.intelligentCardview = null;
        target.intelligentEconomics = null;
        target.intelligentAdministration = null;
        target.intelligentZhongyao = null;
    }
}
