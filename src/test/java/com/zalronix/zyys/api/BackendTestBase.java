/*
 * Base class for the screen and api tests. Before each test it starts a fresh BackendServer and
 * sets zyys.server to its url; after each test it clears the property and stops the server, so no
 * backend state crosses tests. Sessions are made by logging in and writing UserId, UserGroupId and
 * UserAuthKey through SpUtils. waitUntil pumps the main looper in 10 ms steps so callbacks posted
 * there can run, and click idles after each click.
 */
package com.zalronix.zyys.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.backend.BackendServer;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.utils.SpUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the backend replacement on loopback and points the app's clients at it; waits, clicks and reads
 * views the way the screen tests need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    protected static final String DEMO_MOBILE = "13800000000";
    protected static final String DEMO_PASSWORD = "123456";

    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife's click debounce is re-enabled by a post to the clicked view, which is lost when the
        // view goes away first; a click in an earlier test must not swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target sets the static field.
        enabled.setBoolean(null, true);
        server = BackendServer.start();
        // Set before any api call in the test, so every call goes to this test's server.
        System.setProperty("zyys.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("zyys.server");
        server.stop();
    }

    protected ZYLoginBean login(String mobile, String password) {
        Reply<ZYLoginBean> reply = new Reply<>();
        new LoginApi().login(ZYApplicationLike.getInstance(), mobile, password, "android", "1", reply);
        return reply.get();
    }

    /** Logs in and keeps the session where UserSession reads it, as the login screen does. */
    protected ZYLoginBean.DataBean signIn(String mobile, String password) {
        ZYLoginBean bean = login(mobile, password);
        // errMsg is the failure message, so a refused login shows the reason before the session is
        // written.
        assertEquals(bean.getErrMsg(), "true", bean.getResult());
        ZYLoginBean.DataBean user = bean.getData();
        ZYApplicationLike app = ZYApplicationLike.getInstance();
        SpUtils.put(app, "UserId", user.getUserId());
        SpUtils.put(app, "UserGroupId", user.getUserGroupId());
        SpUtils.put(app, "UserAuthKey", user.getUserAuthKey());
        return user;
    }

    /** Hosts a tab of MainActivity in a plain activity. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Runs the main looper until done holds, 10 s at most. */
    protected static void waitUntil(String what, BooleanSupplier done) {
        // Each round advances both clocks. idleFor moves Robolectric's clock by 10 ms and runs
        // main-looper tasks due by then. The sleep gives the backend's real threads time to
        // answer. fail throws, ending the loop once 10 s of wall time have passed.
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("not within 10 s: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a failing assertion rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitUntil(BooleanSupplier done) {
        waitUntil("the answer", done);
    }

    /** Clicks, then lets ButterKnife's click debouncer re-enable (it posts to the main looper). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        // Throws a ClassCastException if the view is not a TextView, and a NullPointerException if
        // the id is not found.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the nearest clickable view holding the visible text view under root that shows text. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        // Climbs from the matched text to the first ancestor with a click listener, so a click on
        // a label reaches the row that handles it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so text under a hidden parent is
        // never matched. The first match in depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
