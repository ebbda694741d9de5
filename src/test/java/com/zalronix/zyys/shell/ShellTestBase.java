/*
 * Gives the shell tests two helpers on top of BackendTestBase. One sets the text of a view, found
 * by id in an activity or dialog. The other reads the next screen the app asked to start, from
 * Robolectric's shadow.
 */
package com.zalronix.zyys.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.golbal.ZYApplicationLike;

/** Screen helpers of the shell tests: typing and the screen a click opened. */
abstract class ShellTestBase extends BackendTestBase {

    /**
     * Throws ClassCastException when the id names a view that is not a TextView, and
     * NullPointerException when no view has that id.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** The next screen the app asked to start. */
    static Intent started() {
        // Each call takes the intent off Robolectric's queue of started activities, so a second
        // call sees the one after it, or null when none is left.
        return shadowOf(ZYApplicationLike.getInstance()).getNextStartedActivity();
    }
}
