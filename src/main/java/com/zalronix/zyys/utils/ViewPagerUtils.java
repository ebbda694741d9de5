/*
 * Extends ViewPager with a flag that blocks user swipes.
 */
package com.zalronix.zyys.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off (setScrollEnabled(false)); pages still change in code.
 */
public class ViewPagerUtils extends ViewPager {

    /**
     * Swiping is on by default.
     */
    private boolean scrollEnabled = true;

    public ViewPagerUtils(Context context) {
        super(context);
    }

    public ViewPagerUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled the pager neither intercepts nor handles touches, so they stay with the
        // child views; short-circuiting also keeps super from tracking the drag.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
