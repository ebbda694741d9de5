/*
 * Both methods ignore every argument and do nothing.
 */
package com.edge.pcdn;

import android.content.Context;

/**
 * Stand-in for the PCDN (P2P video delivery) SDK, which Maven Central does not serve: it starts no
 * service, and the player fetches the lesson URLs as given.
 */
public class PcdnManager {

    public static void start(Context context, String type, String appKey, String arg1, String arg2, String arg3) {
    }

    public static void stop(String type) {
    }
}
