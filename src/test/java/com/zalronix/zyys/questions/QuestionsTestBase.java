package com.zalronix.zyys.questions;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalronix.zyys.api.BackendTestBase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Tests of the question tab: a bounded wait on the main looper.
 */
abstract class QuestionsTestBase extends BackendTestBase {

    /** Runs the main looper until done holds (10 s at most). */
    static void waitUntil(BooleanSupplier done) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
