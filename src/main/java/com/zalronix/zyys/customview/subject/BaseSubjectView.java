/*
 * Gives question pages a shared ScrollView base, so callers can clear any of them through reset()
 * without knowing their kind.
 */
package com.zalronix.zyys.customview.subject;

import android.content.Context;
import android.widget.ScrollView;

/**
 * A page showing one question; it scrolls when the question is long. reset() clears it before the page is reused.
 */
public abstract class BaseSubjectView extends ScrollView {

    public BaseSubjectView(Context context) {
        super(context);
    }

    public abstract void reset();
}
