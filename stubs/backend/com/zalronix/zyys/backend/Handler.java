// Backend replacement: stand-in for the app's servers (not the real service). One remote method.
package com.zalronix.zyys.backend;

import com.google.gson.JsonObject;

/**
 * Answers one remote method (the form field {@code method}). Returns the reply object; the server adds
 * {@code result} "true" and {@code errMsg} "" when they are missing. Throw {@link Refusal} to answer
 * result "false" with a message. Calls run while holding the {@link BackendState} lock.
 */
@FunctionalInterface
public interface Handler {
    JsonObject handle(Request request);
}
