package com.zalronix.zyys.paperlists;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.utils.SpUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Screen tests of the paper lists: the directory as the question-bank tab stores it, and a bounded wait.
 */
abstract class ScreenTestBase extends BackendTestBase {

    /** Stores the directory (1 中药, 2 西药) and its name where the tab writes them. */
    static void chooseDirectory(int directory, String name) {
        SpUtils.put(ZYApplicationLike.getInstance(), "Builder", String.valueOf(directory));
        UserSession.setDirectoryName(name);
    }

    /** Runs the main looper until done holds (10 s at most). */
    static void waitUntil(BooleanSupplier done) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("the screen did not show the answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.paper_list_recyclerview);
    }

    /** The text of view id in the list's first row, or "" while the list shows none. */
    static String firstRow(Activity activity, int id) {
        RecyclerView rows = rows(activity);
        return rows.isShown() && rows.getChildCount() > 0 ? text(rows.getChildAt(0), id) : "";
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
