// Backend replacement: stand-in for the app's servers (not the real service). A refused call.
package com.zalronix.zyys.backend;

/** Thrown by handlers (and request decoding) to answer {"result":"false","errMsg":message}. */
public class Refusal extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public Refusal(String errMsg) {
        super(errMsg, null, false, false);
    }
}
