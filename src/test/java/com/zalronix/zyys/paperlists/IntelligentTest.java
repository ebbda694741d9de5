/*
 * Checks that each subject button on the intelligent-practice screen opens the paper detail with
 * paper type 1 and that subject's column. It also checks that the columns and the first button's
 * label follow the stored directory: 2155 to 2158 for directory 2 and 2159 to 2161 for directory
 * 1.
 */
package com.zalronix.zyys.paperlists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYIntelligentActivity;
import com.zalronix.zyys.activity.ZYPaperDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntelligentTest extends ScreenTestBase {

    /** Taps the subject button and returns the column of the paper it opens. */
    private static int columnOf(ZYIntelligentActivity screen, int button) {
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced buttons take the next tap
        screen.findViewById(button).performClick();
        // Takes the intent off the queue, so each call sees only the screen its own tap started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYPaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("key_paper_type", 0));
        return next.getIntExtra("key_lanmuid", 0);
    }

    @Test
    public void theSubjectButtonsOpenTheColumnsOfTheDirectory() {
        chooseDirectory(2, "执业西药");
        ZYIntelligentActivity xiyao = Robolectric.buildActivity(ZYIntelligentActivity.class).setup().get();
        // The same button's label changes with the directory, as the directory 1 screen below
        // shows.
        assertEquals("药学专业知识(一)", text(xiyao, R.id.intelligent_statute));
        assertEquals(2155, columnOf(xiyao, R.id.intelligent_Administration));
        assertEquals(2156, columnOf(xiyao, R.id.intelligent_statute));
        assertEquals(2157, columnOf(xiyao, R.id.intelligent_Economics));
        assertEquals(2158, columnOf(xiyao, R.id.intelligent_zhongyao));

        chooseDirectory(1, "执业中药");
        // A new activity is built after the directory change; only three buttons are checked here,
        // starting with the statute button at 2159.
        ZYIntelligentActivity zhongyao = Robolectric.buildActivity(ZYIntelligentActivity.class).setup().get();
        assertEquals("中药学专业知识(一)", text(zhongyao, R.id.intelligent_statute));
        assertEquals(2159, columnOf(zhongyao, R.id.intelligent_statute));
        assertEquals(2160, columnOf(zhongyao, R.id.intelligent_Economics));
        assertEquals(2161, columnOf(zhongyao, R.id.intelligent_zhongyao));
    }
}
