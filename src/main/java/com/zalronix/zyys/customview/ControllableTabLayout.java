/*
 * Extends the support TabLayout with one flag; when it is cleared, both touch hooks report every
 * event as consumed.
 */
package com.zalronix.zyys.customview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A TabLayout whose tabs can be locked (setCanUse(false)): touches are then swallowed.
 */
public class ControllableTabLayout extends TabLayout {

    private boolean canUse = true;

    public ControllableTabLayout(Context context) {
        super(context);
    }

    public ControllableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, returning true takes each gesture away from the tab views, and
        // onTouchEvent then consumes it as well. Neither a tab tap nor a drag gets through.
        return !canUse || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !canUse || super.onTouchEvent(ev);
    }
}
