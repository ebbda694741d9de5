/*
 * Configures a PtrFrameLayout to ignore horizontal drags.
 */
package com.zalronix.zyys.utils;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pull-to-refresh frame of a page holding a carousel: a sideways swipe stays with the carousel instead of
 * starting a pull. The header is the one the page sets.
 */
public class PtrClassicRefreshLayout extends PtrFrameLayout {

    public PtrClassicRefreshLayout(Context context) {
        this(context, null);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A mostly sideways drag passes on to the children, so only vertical pulls start a
        // refresh.
        disableWhenHorizontalMove(true);
    }
}
