package com.zalronix.zyys.shell;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.golbal.ZYApplicationLike;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Screen helpers of the shell tests: bounded waits, typing and the screen a click opened. */
abstract class ShellTestBase extends BackendTestBase {

    /** Runs the main looper until the condition holds, 10 s at most. */
    static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("waited 10 s for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app asked to start. */
    static Intent started() {
        return shadowOf(ZYApplicationLike.getInstance()).getNextStartedActivity();
    }
}
