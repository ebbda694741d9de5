/*
 * Finds ZYWebActivity's title TextView and WebView in the root view and assigns them to its
 * fields, then sends back-button clicks to its no-argument onClick. unbind clears both fields and
 * the listener, and it throws if the bindings were already cleared, so it must run once after the
 * constructor.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the title, the page and the back button of ZYWebActivity.
 */
public class ZYWebActivity_ViewBinding implements Unbinder {
    private ZYWebActivity target;

    private View viewBack;

    @UiThread
    public ZYWebActivity_ViewBinding(ZYWebActivity target) {
        // Without an explicit root, the window's decor view is searched, which holds the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYWebActivity_ViewBinding(final ZYWebActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'titleView'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The back view is held only so unbind can remove its listener, because the activity has
        // no field for it.
        viewBack = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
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
        ZYWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.webView = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
