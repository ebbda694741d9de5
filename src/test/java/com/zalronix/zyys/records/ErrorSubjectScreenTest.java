/*
 * Checks ZYErrorSubjectActivity, the wrong-question list, against answers handed in through
 * answerPaper. The tests cover the subject tabs and the paper-type popup. They cover edit mode
 * with single select, cancel, select all and deleting on the server, a tab switch that drops the
 * selection, and a refused delete. They also cover the intents a record opens and the offline
 * state. The private errors helper reads the server's wrong-question list directly, so a test can
 * tell whether a delete reached the backend regardless of what the screen shows.
 */
package com.zalronix.zyys.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYDatiActivity;
import com.zalronix.zyys.activity.ZYErrorSubjectActivity;
import com.zalronix.zyys.api.ErrorSubjectRequest;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYErrorSubject;
import com.zalronix.zyys.utils.SpUtils;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class ErrorSubjectScreenTest extends RecordsTestBase {

    @Test
    public void showsTheWrongQuestionsOfTheTabAndReloadsOnAnotherPaperType() throws JSONException {
        // One sheet is for a chapter paper and one for a past paper; the list must report 错题 2 道
        // under either paper type.
        answerPaper(2001, "215501:1:B", "215502:2:AB", "215503:3:B");
        answerPaper(3001, "215501:1:A", "215502:2:A", "215504:4:5", "215506:16:21550601:1:B;21550602:1:C");
        ZYErrorSubjectActivity screen = start(ZYErrorSubjectActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));
        assertTrue(shown(screen).containsAll(Arrays.asList("药事管理与法规", "药学专业知识(一)", "药学专业知识(二)", "药学综合知识与技能", "错题 2 道")));

        click(screen, R.id.activity_error_test_layout);
        choosePaperType("历年真题");
        waitUntil(() -> shown(screen).contains(PAST_PAPER));
        assertFalse(shown(screen).contains(CHAPTER_PAPER));
        assertTrue(shown(screen).contains("错题 2 道"));
    }

    @Test
    public void editModeSelectsCancelsSelectsAllAndDeletesOnTheServer() throws JSONException {
        answerPaper(2001, "215501:1:B");
        answerPaper(2002, "215504:4:3");
        ZYErrorSubjectActivity screen = start(ZYErrorSubjectActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));

        click(screen, R.id.top_title_right_delete);
        // In edit mode a tap selects the record instead of opening it, so the delete button's
        // count reads (1).
        clickText(screen.getWindow().getDecorView(), CHAPTER_PAPER);
        assertTrue(shown(screen).contains("(1)"));
        // A second press on the same title button cancels edit mode, which hides 全选 and clears the
        // selection.
        click(screen, R.id.top_title_right_delete);
        assertFalse(shown(screen).contains("全选"));
        click(screen, R.id.top_title_right_delete);
        // Edit mode is entered again with nothing selected, so delete must leave both server
        // entries in place.
        click(screen, R.id.btn_delete);
        assertEquals(2, errors().size());

        // Select all marks both records and flips its own label to 取消全选.
        click(screen, R.id.select_all);
        assertTrue(shown(screen).containsAll(Arrays.asList("取消全选", "(2)")));
        click(screen, R.id.btn_delete);
        // Once both are deleted the list is empty and the title button is back to 编辑, so edit mode
        // has ended.
        waitUntil(() -> shown(screen).contains("暂无数据"));
        assertTrue(shown(screen).contains("编辑"));
        assertEquals(0, errors().size());
    }

    @Test
    public void anotherTabDropsTheSelectionSoDeleteSendsNothing() throws JSONException {
        answerPaper(2001, "215501:1:B");
        ZYErrorSubjectActivity screen = start(ZYErrorSubjectActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));
        click(screen, R.id.top_title_right_delete);
        clickText(screen.getWindow().getDecorView(), CHAPTER_PAPER);
        ((TabLayout) screen.findViewById(R.id.collection_tab_layout)).getTabAt(1).select();
        waitUntil(() -> shown(screen).contains("暂无数据"));
        click(screen, R.id.btn_delete);
        // The delete sent nothing, so the server still holds the one wrong question.
        assertEquals(1, errors().size());
    }

    @Test
    public void aRefusedDeleteLeavesEditMode() throws JSONException {
        answerPaper(2001, "215501:1:B");
        ZYErrorSubjectActivity screen = start(ZYErrorSubjectActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));
        click(screen, R.id.top_title_right_delete);
        click(screen, R.id.select_all);
        // Swapping the auth key after the selection makes the backend refuse the delete request.
        SpUtils.put(ZYApplicationLike.getInstance(), "UserAuthKey", "expired");
        click(screen, R.id.btn_delete);
        View back = screen.findViewById(R.id.activity_historical_test_back);
        // The back view turning visible shows that the screen left edit mode after the refusal;
        // pressing the title button then enters edit mode again, which shows 取消.
        waitUntil(() -> back.getVisibility() == View.VISIBLE);
        click(screen, R.id.top_title_right_delete);
        assertTrue(shown(screen).contains("取消"));
    }

    @Test
    public void aRecordOpensItsWrongAnswersOrRedoesItsPaper() throws JSONException {
        // Two wrong answers in one record, so the review intent carries two error ids and the
        // answering screen counts 1/2.
        int rId = answerPaper(2001, "215501:1:B", "215502:2:A");
        ZYErrorSubjectActivity screen = start(ZYErrorSubjectActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));

        clickText(screen.getWindow().getDecorView(), CHAPTER_PAPER);
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getBooleanExtra("key_view_error", false));
        assertEquals(2001, review.getIntExtra("key_paper_id", 0));
        assertEquals(rId, review.getIntExtra("key_rid", 0));
        assertEquals(2155, review.getIntExtra("key_lanmuid", 0));
        assertEquals(2, ((List<?>) review.getSerializableExtra("key_error_id")).size());
        ZYDatiActivity analysis = Robolectric.buildActivity(ZYDatiActivity.class, review).setup().get();
        waitUntil(() -> shown(analysis).contains("1/2"));

        // 重做 restarts the paper from the network under the same record id, not in error-review
        // mode; paper type 2 is the chapter type used throughout these tests.
        clickText(screen.getWindow().getDecorView(), "重做");
        Intent redo = shadowOf(screen).getNextStartedActivity();
        assertTrue(redo.getBooleanExtra("key_load_network", false));
        assertFalse(redo.hasExtra("key_view_error"));
        assertEquals(rId, redo.getIntExtra("key_rid", 0));
        assertEquals(2, redo.getIntExtra("key_paper_type", 0));
    }

    @Test
    public void offlineTheListSaysNoData() {
        ConnectivityManager network = (ConnectivityManager) ZYApplicationLike.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the screen starts.
        shadowOf(network).setActiveNetworkInfo(null);
        ZYErrorSubjectActivity screen = start(ZYErrorSubjectActivity.class);
        assertTrue(shown(screen).contains("暂无数据"));
        // INVISIBLE rather than GONE, so the hidden tab strip still takes its space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.error_tab_layout_ll).getVisibility());
    }

    /**
     * Reads the server's wrong questions for column 2155 and paper type 2, the chapter type,
     * through Reply.get.
     */
    private static List<ZYErrorSubject.DataBean> errors() {
        Reply<ZYErrorSubject> reply = new Reply<>();
        new ErrorSubjectRequest().getErrorSubjects(2, 2155, 2, reply);
        return reply.get().getData();
    }
}
