/*
 * CallbackObserver checks for this type, calling onStart on subscribe and onComplete after success
 * or failure.
 */
package com.zalronix.zyys.http;

/**
 * A DataCallback that is also told when the call starts and when it has ended either way, so that
 * a screen can show and hide its loading state.
 */
public interface AdDataCallback<T> extends DataCallback<T> {

    void onStart();

    void onComplete();
}
