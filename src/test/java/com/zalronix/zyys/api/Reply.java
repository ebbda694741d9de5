/*
 * onSuccess and onFailure only store the bean or message and set done. get() is the only method
 * that waits, pumping the main looper until one of them has run.
 */
package com.zalronix.zyys.api;

import static org.junit.Assert.assertTrue;

import com.zalronix.zyys.http.AdDataCallback;

/**
 * Test callback: keeps what one api/ call delivers and waits for it on the main looper.
 */
public class Reply<T> implements AdDataCallback<T> {

    private T data;
    private String failure;
    /**
     * Stays false until either callback runs; get() polls it.
     */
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
        BackendTestBase.waitUntil("a reply", () -> done);
        // Only onFailure sets failure, so a success that delivers a null bean returns null here.
        assertTrue("call failed: " + failure, failure == null);
        return data;
    }
}
