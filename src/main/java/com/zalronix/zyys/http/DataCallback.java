/*
 * CallbackObserver delivers the parsed reply to onSuccess and maps each error to one onFailure
 * message.
 */
package com.zalronix.zyys.http;

/**
 * Receives the reply of one api/ call: the bean as the server sent it (its result may be "false"),
 * or a message when the call failed on the way.
 */
public interface DataCallback<T> {

    void onSuccess(T data);

    void onFailure(String message);
}
