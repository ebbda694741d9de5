/*
 * Hosts the question-bank fragment alone in a plain activity and checks, through its views and the
 * shadow's queue of started screens, what it shows and what it starts. Covered are the directory,
 * section lists, carousel, unfinished-paper card, shortcuts and rating prompt. Each test must call
 * open() before the view helpers, which read from the activity it creates. Sign-in and saved
 * answers come before open() when the fragment must see them on its first load. started() waits
 * for the next started screen, and each assertion uses up one entry of that queue.
 */
package com.zalronix.zyys.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYChapterActivity;
import com.zalronix.zyys.activity.ZYCourseDetailsActivity;
import com.zalronix.zyys.activity.ZYDatiActivity;
import com.zalronix.zyys.activity.ZYDryCompetitionActivity;
import com.zalronix.zyys.activity.ZYErrorSubjectActivity;
import com.zalronix.zyys.activity.ZYFeedBackActivity;
import com.zalronix.zyys.activity.ZYFuntalkActivity;
import com.zalronix.zyys.activity.ZYHistoricalTestActivity;
import com.zalronix.zyys.activity.ZYIntelligentActivity;
import com.zalronix.zyys.activity.ZYLoginActivity;
import com.zalronix.zyys.activity.ZYStudyReportActivity;
import com.zalronix.zyys.activity.ZYTestCollectionActivity;
import com.zalronix.zyys.activity.ZYWebActivity;
import com.zalronix.zyys.activity.ZYYearTopicActivity;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.api.UploadAnswersApi;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.fragment.ZYQuestionsFragment;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zyys.utils.PtrClassicRefreshLayout;
import com.zalronix.zyys.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The question tab (题库) hosted in a plain activity, driven through its views against the backend replacement.
 */
public class QuestionsFragmentTest extends BackendTestBase {

    /**
     * Set by open(); the controller drives lifecycle steps such as pause and resume, while the
     * activity answers view lookups.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        // commitNow attaches the fragment at once, and idling the main looper then runs the work
        // it posted while starting.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ZYQuestionsFragment()).commitNow();
        shadowOf(activity.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return text(activity, id);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) view(id);
    }

    private void click(int id) {
        click(view(id));
    }

    /** Waits for the next screen the tab starts. */
    private Intent started() {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local; each poll removes an intent from the queue, so the first non-null one is
        // the one kept.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void assertOpens(Class<?> screen, int id) {
        click(id);
        // Compares full class names, so a screen with the same simple name in another package
        // would not pass.
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    /** Saves a started sheet of past paper 3001 (法规, in both directories): the user's unfinished paper. */
    private void saveUnfinishedPaper() throws Exception {
        Reply<ZYUploadExamAnswersBean> reply = new Reply<>();
        // The sheet holds one answered question, and the start and end times are set 60_000 ms
        // (one minute) apart.
        JSONArray sheet = new JSONArray().put(new JSONObject().put("SbjId", "215501").put("SbjType", 1)
                .put("UserScore", 0).put("Answer", "A").put("YongShiTime", 5));
        long now = System.currentTimeMillis();
        new UploadAnswersApi().uploadExamAnswers(3001, now - 60_000, now, sheet, 60, 1, 1, 1, reply);
        assertEquals("true", reply.get().getResult());
    }

    @Test
    public void opensOnZhongYaoAndTheOtherTabSwitchesTheDirectory() {
        open();
        // The second top tab is checked on open, and the first subject shows its 中药 title.
        assertTrue(((RadioButton) view(R.id.home_top_two)).isChecked());
        waitUntil(() -> text(R.id.home_zhishi_one_text).equals("中药学专业知识(一)"));
        click(R.id.home_zhishi_one);
        // Expanding the first subject loads its two chapters.
        waitUntil(() -> list(R.id.home_zhishi_one_recyclerview).getAdapter().getItemCount() == 2);

        click(R.id.home_top_one);
        waitUntil(() -> text(R.id.home_zhishi_one_text).equals("药学专业知识(一)"));
        // Switching directories stores "2" under Builder and the new directory name in the
        // session, and the expanded list is collapsed and emptied.
        assertEquals("2", SpUtils.get(activity, "Builder", ""));
        assertEquals("执业西药", UserSession.getDirectoryName());
        assertEquals(View.GONE, view(R.id.home_zhishi_one_recyclerview).getVisibility());
        assertEquals(0, list(R.id.home_zhishi_one_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void aSectionListsItsChaptersOnceAlsoAfterComingBack() {
        open();
        click(R.id.home_fagui);
        RecyclerView chapters = list(R.id.home_fagui_recyclerview);
        int[] changes = new int[1];
        // Counts full data-change notifications, so the test can tell when a reload has happened.
        chapters.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        waitUntil(() -> chapters.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, chapters.getVisibility());

        int before = changes[0];
        host.pause().resume();
        // After pause and resume the list reloads but still holds 2 items, not 4, so a reload
        // replaces the chapters instead of adding to them.
        waitUntil(() -> changes[0] > before);
        assertEquals(2, chapters.getAdapter().getItemCount());
    }

    @Test
    public void aChapterOpensItsPaperWhenSignedInAndTheLoginOtherwise() {
        open();
        click(R.id.home_fagui);
        RecyclerView chapters = list(R.id.home_fagui_recyclerview);
        // Waits for two laid-out rows, not just adapter items, so performClick acts on real row
        // views.
        waitUntil(() -> chapters.getChildCount() == 2);
        chapters.getChildAt(0).performClick();
        assertEquals(ZYLoginActivity.class.getName(), started().getComponent().getClassName());

        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        // Signing in needs no reopen: the same row now opens the paper, with its id, name and
        // column id.
        chapters.getChildAt(0).performClick();
        Intent paper = started();
        assertEquals(ZYDatiActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(2001, paper.getIntExtra("key_paper_id", 0));
        assertEquals("第一章 药品管理立法", paper.getStringExtra("key_paper_name"));
        assertEquals(2155, paper.getIntExtra("key_lanmuid", 0));
    }

    @Test
    public void theCarouselShowsTheServersItemsAndOpensWhatTheyName() {
        open();
        ViewPager pages = (ViewPager) ((ViewGroup) view(R.id.questions_bander)).getChildAt(0);
        // The ViewPager is the carousel view's first child; waiting for three children means all
        // items are laid out.
        waitUntil(() -> pages.getAdapter() != null && pages.getChildCount() == 3);

        pages.getChildAt(0).performClick();
        Intent web = started();
        assertEquals(ZYWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/huodong/801.html", web.getStringExtra("url"));
        pages.getChildAt(1).performClick();
        Intent course = started();
        assertEquals(ZYCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("packageId", 0));
        pages.getChildAt(2).performClick();
        Intent chapters = started();
        assertEquals(ZYChapterActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals(2, chapters.getIntExtra("key_paper_type", 0));
        // the item without a link (803) is not recorded
        waitUntil(() -> server.state().table("carousel.clicks", ArrayList::new).size() == 2);
    }

    @Test
    public void theUnfinishedCardShowsTheSavedPaperAndReopensIt() throws Exception {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        saveUnfinishedPaper();
        open();
        // The card turns visible only after the saved paper comes back from the server.
        waitUntil(() -> view(R.id.questions_cradView).getVisibility() == View.VISIBLE);
        assertEquals("2023年药事管理与法规真题", text(R.id.weiwancheng_message));

        click(R.id.questions_cradView);
        Intent paper = started();
        assertEquals(ZYDatiActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(3001, paper.getIntExtra("key_paper_id", 0));
        // The card reopens the paper with key_weiwancehng set to 2.
        assertEquals(2, paper.getIntExtra("key_weiwancehng", 0));
    }

    @Test
    public void signedOutTheCardStaysHiddenAndAsksForALogin() {
        open();
        click(R.id.questions_cradView);
        // Signed out, tapping the card shows a prompt whose positive button leads to the login,
        // and the card stays hidden.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ZYLoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.GONE, view(R.id.questions_cradView).getVisibility());
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        open();
        // Signed in before open(), so every shortcut goes to its own screen instead of the login.
        assertOpens(ZYIntelligentActivity.class, R.id.Intelligent_test);
        assertOpens(ZYStudyReportActivity.class, R.id.Study_Report);
        assertOpens(ZYChapterActivity.class, R.id.Test_practice);
        assertOpens(ZYTestCollectionActivity.class, R.id.my_collection);
        assertOpens(ZYErrorSubjectActivity.class, R.id.my_Error);
        assertOpens(ZYHistoricalTestActivity.class, R.id.my_history);
        assertOpens(ZYYearTopicActivity.class, R.id.year_topic);
        assertOpens(ZYDryCompetitionActivity.class, R.id.fragment_questions_dry_competition);
        assertOpens(ZYFuntalkActivity.class, R.id.fragment_questions_service);
    }

    @Test
    public void signedOutTheRecordsAskForALogin() {
        open();
        // Signed out, the error list goes to the login, while chapter practice still opens
        // directly.
        assertOpens(ZYLoginActivity.class, R.id.my_Error);
        assertOpens(ZYChapterActivity.class, R.id.Test_practice);
    }

    @Test
    public void theTwentyFirstOpeningAsksForARatingAndFeedbackOpensItsScreen() {
        // An open count of 20 makes this opening the 21st, which brings up the rating prompt as
        // soon as the tab opens.
        SpUtils.put(ZYApplicationLike.getInstance(), "OpenCount", 20);
        open();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leads to the feedback screen and marks the prompt as handled.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(ZYFeedBackActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(UserSession.isPromptHandled());
        assertEquals(21, UserSession.getOpenCount());
    }

    @Test
    public void pullingDownReloadsTheUnfinishedCard() throws Exception {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        open();
        // Idling a second lets the card's first load finish while no paper is saved, so the card
        // stays hidden.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view(R.id.questions_cradView).getVisibility());

        saveUnfinishedPaper();
        // The looper's clock stands still while it runs, so the frame must not animate its header.
        PtrClassicRefreshLayout ptr = (PtrClassicRefreshLayout) view(R.id.fragment_consultation_ptr);
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        // Starts the pull-to-refresh at once with no delay; it reloads the card, which now finds
        // the paper saved just before.
        ptr.autoRefresh(true, 0);
        waitUntil(() -> view(R.id.questions_cradView).getVisibility() == View.VISIBLE);
    }
}
