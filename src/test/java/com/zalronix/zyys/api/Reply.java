package com.zalronix.zyys.api;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalronix.zyys.http.AdDataCallback;

import java.time.Duration;

/**
 * Test callback: keeps what one api/ call delivers and waits for it on the main looper.
 */
public class Reply<T> implements AdDataCallback<T> {

    private T data;
    private String failure;
    private boolean done;

    @Override
    public void onSuccess(T data) {
        this.data = data;
        done = true;
    }

    @Override
    public void onFailure(String message) {
        failure = message;
        done = true;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    /** Waits (10 s at most) for the reply and returns the bean; fails on a transport failure. */
    public T get() {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done) {
            if (System.nanoTime() > deadline) {
                fail("no reply within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("call failed: " + failure, failure == null);
        return data;
    }
}
