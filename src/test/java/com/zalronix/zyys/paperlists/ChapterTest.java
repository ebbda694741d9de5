/*
 * Checks the chapter list for directory 1. The first tab lists its chapters and the second tab
 * loads that subject's chapters. Tapping a chapter opens the answering screen with its paper id,
 * name and column, plus the paper type given at start.
 */
package com.zalronix.zyys.paperlists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYChapterActivity;
import com.zalronix.zyys.activity.ZYDatiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChapterTest extends ScreenTestBase {

    @Test
    public void aChapterOfTheChosenSubjectOpensItsKnowledgePaper() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        chooseDirectory(1, "执业中药");
        // Paper type 2 given here is passed on unchanged to the answering screen.
        Intent start = new Intent().putExtra("key_paper_type", 2);
        ZYChapterActivity screen = Robolectric.buildActivity(ZYChapterActivity.class, start).setup().get();
        waitUntil(() -> firstRow(screen, R.id.item_chapter_name).equals("第一章 药品管理立法"));
        TabLayout tabs = screen.findViewById(R.id.paper_list_tabs);
        assertEquals("中药学专业知识(一)", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        // Selecting the tab triggers a new load, so the first row is polled until it shows the
        // second subject's chapter.
        waitUntil(() -> firstRow(screen, R.id.item_chapter_name).equals("第一章 中药与方剂"));
        rows(screen).getChildAt(0).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2009, next.getIntExtra("key_paper_id", 0));
        assertEquals("第一章 中药与方剂", next.getStringExtra("key_paper_name"));
        // 2159 is also the column the intelligent screen opens for this subject in directory 1.
        assertEquals(2159, next.getIntExtra("key_lanmuid", 0));
        assertEquals(2, next.getIntExtra("key_paper_type", 0));
    }
}
