/*
 * Checks the past-paper list for directory 2. Its tabs load each subject's papers, and a late
 * reply for a tab no longer chosen does not overwrite the list shown. A row then opens the paper
 * detail.
 */
package com.zalronix.zyys.paperlists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYPaperDetailActivity;
import com.zalronix.zyys.activity.ZYYearTopicActivity;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.httpbean.PaperBean;
import com.zalronix.zyys.presenter.PaperListPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class YearTopicTest extends ScreenTestBase {

    @Test
    public void aPastPaperOfTheChosenSubjectOpensItsDetail() {
        chooseDirectory(2, "执业西药");
        ZYYearTopicActivity screen = Robolectric.buildActivity(ZYYearTopicActivity.class).setup().get();
        waitUntil(() -> firstRow(screen, R.id.item_paper_name).equals("2023年药事管理与法规真题"));
        TabLayout tabs = screen.findViewById(R.id.paper_list_tabs);
        tabs.getTabAt(1).select();
        waitUntil(() -> firstRow(screen, R.id.item_paper_name).equals("2023年药学专业知识(一)真题"));
        // the first tab's list, answered only after the second tab was chosen, stays off it
        ReflectionHelpers.<PaperListPresenter>getField(screen, "presenter").loadPastPapers(UserSession.getExamType(), 2155);
        // The latest dialog closing is taken as the sign that the late reply has been handled
        // before the list is checked.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2023年药学专业知识(一)真题", firstRow(screen, R.id.item_paper_name));

        rows(screen).getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYPaperDetailActivity.class.getName(), next.getComponent().getClassName());
        // Past papers open with paper type 3 and the chosen tab's column, 2156, not the first
        // tab's 2155.
        assertEquals(3, next.getIntExtra("key_paper_type", 0));
        assertEquals(2156, next.getIntExtra("key_lanmuid", 0));
        assertEquals(3002, ((PaperBean) next.getSerializableExtra("key_paperbean")).getPaperId());
    }
}
