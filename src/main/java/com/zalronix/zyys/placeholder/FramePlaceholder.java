/*
 * Puts a view inside a new FrameLayout at its old index, with its old layout params, and stacks a
 * blank full-size View above it. A ViewSwitcher then swaps only that blank top layer, so a
 * placeholder covers the original while the original stays attached. restore puts the blank layer
 * back, which leaves the original visible again.
 */
package com.zalronix.zyys.placeholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FramePlaceholder implements PlaceholderView {

    private PlaceholderView placeholder;
    private View originalView;

    public FramePlaceholder(View originalView) {
        this.originalView = originalView;
        // The view must already be attached to a parent ViewGroup, because the constructor reads
        // and changes that parent.
        ViewGroup parent = (ViewGroup) originalView.getParent();
        ViewGroup.LayoutParams layoutParams = originalView.getLayoutParams();
        FrameLayout holder = new FrameLayout(originalView.getContext());
        int index = parent.indexOfChild(originalView);
        // The view is removed before it is re-added under the frame, since a view can have only
        // one parent.
        parent.removeView(originalView);
        parent.addView(holder, index, layoutParams);
        layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = new View(originalView.getContext());
        holder.addView(originalView, layoutParams);
        holder.addView(view, layoutParams);
        placeholder = new ViewSwitcher(view);
    }

    @Override
    public View getCurrentView() {
        return placeholder.getCurrentView();
    }

    @Override
    public View getOriginalView() {
        return originalView;
    }

    @Override
    public Context getContext() {
        return placeholder.getContext();
    }

    @Override
    public void restore() {
        placeholder.restore();
    }

    @Override
    public void showView(View view) {
        placeholder.showView(view);
    }

    @Override
    public void showLayout(int resId) {
        showView(inflateLayout(resId));
    }

    @Override
    public View inflateLayout(int resId) {
        return placeholder.inflateLayout(resId);
    }

}
