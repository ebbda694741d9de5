/*
 * Tests the contest list screen. Its rows depend on the directory stored before the screen opens,
 * and a tap on a row opens the paper detail. A hint popup shows only on the first visit, and a
 * directory without contests shows an empty-state text. Each call to open() builds a fresh
 * activity, so a directory change applies to the next screen built.
 */
package com.zalronix.zyys.paperlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYDryCompetitionActivity;
import com.zalronix.zyys.activity.ZYPaperDetailActivity;
import com.zalronix.zyys.httpbean.PaperBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DryCompetitionTest extends ScreenTestBase {

    private static ZYDryCompetitionActivity open() {
        return Robolectric.buildActivity(ZYDryCompetitionActivity.class).setup().get();
    }

    private static PopupWindow latestPopup() {
        // Popups are tracked on the application's shadow, so this returns the latest one created
        // by any screen in the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static RecyclerView list(ZYDryCompetitionActivity screen) {
        RecyclerView list = screen.findViewById(R.id.activity_dry_recyclerview);
        // Waits until at least one row exists, so callers may read or click row 0 straight away.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String firstPaper(ZYDryCompetitionActivity screen) {
        return ((TextView) list(screen).getChildAt(0).findViewById(R.id.item_paper_name)).getText().toString();
    }

    @Test
    public void listsTheContestsOfTheDirectoryAndOpensOne() {
        chooseDirectory(1, "执业中药");
        assertEquals("执业中药模考大赛第一期", firstPaper(open()));

        // The second screen is built after switching to directory 2, and it shows that directory's
        // contests.
        chooseDirectory(2, "执业西药");
        ZYDryCompetitionActivity screen = open();
        assertEquals("执业西药模考大赛第一期", firstPaper(screen));
        list(screen).getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYPaperDetailActivity.class.getName(), next.getComponent().getClassName());
        // Contest papers open with paper type 4 and the whole PaperBean passed as a serializable
        // extra.
        assertEquals(4, next.getIntExtra("key_paper_type", 0));
        assertEquals(4002, ((PaperBean) next.getSerializableExtra("key_paperbean")).getPaperId());
    }

    @Test
    public void theHintShowsByItselfOnTheFirstVisitOnly() {
        open();
        waitUntil(() -> latestPopup() != null);
        PopupWindow first = latestPopup();
        assertTrue(first.isShowing());
        first.getContentView().findViewById(R.id.popup_hint_close).performClick();

        ZYDryCompetitionActivity again = open();
        // Waits for the rows, so any popup this visit would show has had its chance before the
        // check.
        list(again);
        // The latest popup is still the first one, so the second visit created none.
        assertSame(first, latestPopup());
    }

    @Test
    public void aDirectoryWithoutContestsShowsNoData() {
        chooseDirectory(3, "");
        ZYDryCompetitionActivity screen = open();
        // The empty-state text view only exists once the empty reply has arrived, so its presence
        // is awaited before reading it.
        waitUntil(() -> screen.findViewById(R.id.TextView) != null);
        assertEquals("暂无数据", text(screen, R.id.TextView));
    }
}
