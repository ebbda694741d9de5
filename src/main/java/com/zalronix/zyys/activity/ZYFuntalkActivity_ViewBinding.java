/*
 * Finds the back view of ZYFuntalkActivity in the given root and makes its clicks call the
 * activity's no-argument onClick, which closes the screen. The lookup is required, so the layout
 * must already be set. unbind detaches that listener once.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the back button of ZYFuntalkActivity.
 */
public class ZYFuntalkActivity_ViewBinding implements Unbinder {
    private ZYFuntalkActivity target;

    private View viewBack;

    @UiThread
    public ZYFuntalkActivity_ViewBinding(ZYFuntalkActivity target) {
        // Searches the whole window's decor view for the back id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYFuntalkActivity_ViewBinding(final ZYFuntalkActivity target, View source) {
        this.target = target;

        viewBack = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped because the target's onClick takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Rejects a second unbind; the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
