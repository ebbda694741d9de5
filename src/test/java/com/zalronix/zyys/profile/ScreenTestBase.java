/*
 * Signs in as the demo user before each test, so every profile screen sees a session.
 */
package com.zalronix.zyys.profile;

import com.zalronix.zyys.api.BackendTestBase;

import org.junit.Before;

/** Profile screen tests, signed in as the demo user. */
abstract class ScreenTestBase extends BackendTestBase {

    @Before
    public void signInDemo() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
    }
}
