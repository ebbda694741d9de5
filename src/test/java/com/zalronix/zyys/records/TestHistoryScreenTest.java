/*
 * Checks ZYHistoricalTestActivity, the exam record list, for records handed in through
 * answerPaper. The chapter type lists by default, the popup switches to past papers and back, and
 * edit mode deletes a chosen record on the server. The private records helper reads the record
 * list for a paper type straight from the backend. It supplies the start time the screen must show
 * and the count left after a delete.
 */
package com.zalronix.zyys.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYHistoricalTestActivity;
import com.zalronix.zyys.api.PaperCollectionRequest;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;

import org.json.JSONException;
import org.junit.Test;

import java.util.Arrays;

public class TestHistoryScreenTest extends RecordsTestBase {

    @Test
    public void showsTheExamRecordsOfEachSubjectAndReloadsOnAnotherPaperTypeAndBack() throws JSONException {
        answerPaper(2001, "215501:1:A", "215502:2:A", "215503:3:B");
        answerPaper(3001, "215501:1:A", "215502:2:A", "215504:4:5", "215506:16:21550601:1:B;21550602:1:C");
        ZYHistoricalTestActivity screen = start(ZYHistoricalTestActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));
        assertTrue(shown(screen).containsAll(Arrays.asList("药事管理与法规", "药学专业知识(一)", "药学专业知识(二)", "药学综合知识与技能")));
        // The past paper's record exists too, but the default type lists chapter papers only.
        assertFalse(shown(screen).contains(PAST_PAPER));

        click(screen, R.id.activity_historical_test_layout);
        choosePaperType("历年真题");
        waitUntil(() -> shown(screen).contains(PAST_PAPER));
        assertFalse(shown(screen).contains(CHAPTER_PAPER));
        // The line joins 得分, the score and the server's start time with four spaces, so the start
        // time is read from the backend rather than predicted; the whole list is the failure
        // message.
        assertTrue(shown(screen).toString(), shown(screen).contains("得分 2    " + records(3).getData().get(0).getStartTime()));

        click(screen, R.id.activity_historical_test_layout);
        choosePaperType("章节练习"); // the same page's view is created again
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));
    }

    @Test
    public void editModeDeletesTheChosenRecordOnTheServer() throws JSONException {
        answerPaper(2001, "215501:1:A");
        int kept = answerPaper(2002, "215504:4:5");
        ZYHistoricalTestActivity screen = start(ZYHistoricalTestActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));

        click(screen, R.id.top_title_right_delete);
        assertTrue(shown(screen).contains("取消"));
        // The tap selects the 2001 record only, so after 删除 the 2002 record is the one left on the
        // server.
        clickText(screen.getWindow().getDecorView(), CHAPTER_PAPER);
        clickText(screen.getWindow().getDecorView(), "删除");
        waitUntil(() -> !shown(screen).contains(CHAPTER_PAPER));
        assertTrue(shown(screen).contains("编辑"));
        assertEquals(1, records(2).getData().size());
        assertEquals(kept, records(2).getData().get(0).getRId());
    }

    private static ZYHistoricalTest records(int paperType) {
        Reply<ZYHistoricalTest> reply = new Reply<>();
        new PaperCollectionRequest().getExamRecordList(2, 2155, paperType, reply);
        return reply.get();
    }
}
