/*
 * Swaps views in and out of a parent at one fixed position. The parent, index and layout params
 * are captured lazily on the first showView, so the view must be attached by then, or else the
 * window's content frame is used. Each later showView puts the new view at that index with the
 * saved params, and restore reinserts the original.
 */
package com.zalronix.zyys.placeholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSwitcher implements PlaceholderView {

    private View originalView, currentView;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private int childIndex;

    public ViewSwitcher(View view) {
        originalView = view;
    }

    /**
     * Without a parent, the window's content frame is used instead. If the view is not found among
     * that frame's children, childIndex stays 0.
     */
    private void saveOriginalState() {
        layoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            parent = (ViewGroup) originalView.getParent();
        } else {
            parent = originalView.getRootView().findViewById(android.R.id.content);
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (originalView == parent.getChildAt(i)) {
                childIndex = i;
                break;
            }
        }
        currentView = originalView;
    }

    @Override
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public View getOriginalView() {
        return originalView;
    }

    @Override
    public Context getContext() {
        return originalView.getContext();
    }


    @Override
    public void restore() {
        showView(originalView);
    }

    @Override
    public void showView(View view) {
        if (parent == null) {
            saveOriginalState();
        }
        currentView = view;
        // Nothing changes if the view is already at the index. Otherwise it is first detached from
        // any other parent, since addView rejects a child that already has one.
        if (parent.getChildAt(childIndex) != view) {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            parent.removeViewAt(childIndex);
            parent.addView(view, childIndex, layoutParams);
        }
    }

    @Override
    public void showLayout(int resId) {
        showView(inflateLayout(resId));
    }

    @Override
    public View inflateLayout(int resId) {
        // Inflating with a null root drops the layout's own root params, and showView applies the
        // saved params instead.
        return LayoutInflater.from(getContext()).inflate(resId, null);
    }
}
