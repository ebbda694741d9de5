/*
 * Drives the paper-answering screens under Robolectric against the local backend. A detail screen
 * is built from a paper bean or a column id. It waits until PaperAnswerManager holds the question
 * list, and its start button yields the intent for the answering activity. Helpers find pager
 * pages by tag, click options by their letter tag, and hand the answer card's result back to the
 * answering activity with receiveResult, because the two activities run in separate controllers.
 * Every test signs in and clears the manager first, since that singleton's question list outlives
 * activities.
 */
package com.zalronix.zyys.answering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYDatiActivity;
import com.zalronix.zyys.activity.ZYPaperDetailActivity;
import com.zalronix.zyys.activity.ZYSubjectReportActivity;
import com.zalronix.zyys.activity.ZYTestDaTiKaActivity;
import com.zalronix.zyys.answer.PaperAnswerManager;
import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.api.PaperCollectionRequest;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.api.UnfinishedExamApi;
import com.zalronix.zyys.api.UploadAnswersApi;
import com.zalronix.zyys.api.ZhenTiExamListApi;
import com.google.gson.Gson;
import com.zalronix.zyys.httpbean.DatikaBean;
import com.zalronix.zyys.httpbean.PaperBean;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zyys.httpbean.ZYWeiWanChengBean;
import com.zalronix.zyys.httpbean.ZYZhenTiExamListBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Answering a paper through its screens. Past paper 3001 (药事管理与法规, directory 2) holds 215501 single (A),
 * 215502 multiple (AB), 215503 判断 (A), 215504 fill-in, 215505 short answer and the case 215506 (subs B, A).
 */
public class AnsweringTest extends BackendTestBase {

    @Before
    public void signInDemo() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        // Clearing matters because later helpers wait for getPaperQuestionList() to become
        // non-null. A list left by an earlier test would let that wait pass before this test's
        // paper has loaded.
        PaperAnswerManager.getInstance().clear();
    }

    /** The TextViews under root showing exactly text. */
    static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add(root);
        }
        // The instanceof check comes before the cast, so leaf views skip the loop. The walk is
        // depth-first and also visits hidden views, so a text shown twice is returned twice, in
        // tree order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    /** The page a pager shows (pages are tagged "QuestionPagerAdapter" + position). */
    static View page(ViewPager pager) {
        // Idling first lets the pager lay out and build the page for its current item. A page just
        // selected by a click or by setCurrentItem may not exist before this.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A child's index does not follow its position, and neighbouring pages stay attached,
            // so the current page is matched by its tag instead.
            if (("QuestionPagerAdapter" + pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("page " + pager.getCurrentItem() + " not built");
    }

    static void choose(View page, String letter) {
        // findViewWithTag returns the first view in the page whose tag equals the letter. If the
        // option is missing it returns null, and the click then fails with a NullPointerException.
        page.findViewWithTag(letter).performClick();
    }

    private static PaperBean pastPaper() {
        Reply<ZYZhenTiExamListBean> list = new Reply<>();
        // Returns the first paper listed for directory 2 and column 2155 (third argument 3), which
        // the class comment names as paper 3001. Reply.get pumps the main looper until the list
        // arrives.
        new ZhenTiExamListApi().getZhenTiExamList(2, 2155, 3, list);
        return list.get().getData().get(0);
    }

    private static ZYPaperDetailActivity detail(Intent intent) {
        // The intent is retargeted onto the detail activity, so callers only supply extras.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ZYPaperDetailActivity.class);
        return Robolectric.buildActivity(ZYPaperDetailActivity.class, intent).setup().get();
    }

    private static ZYPaperDetailActivity pastPaperDetail() {
        // Paper type 3 and key_kaoshi_moshi 1 take the past-paper, exam-mode path that start() and
        // the class comment assume.
        ZYPaperDetailActivity detail = detail(new Intent().putExtra("key_paperbean", pastPaper())
                .putExtra("key_paper_type", 3).putExtra("key_kaoshi_moshi", 1));
        // The detail loads its questions asynchronously, so the start button is only usable once
        // the manager holds the list.
        waitUntil(() -> PaperAnswerManager.getInstance().getPaperQuestionList() != null);
        return detail;
    }

    /** Starts past paper 3001 (exam mode) from its detail. */
    private static ZYDatiActivity start(ZYPaperDetailActivity detail) {
        detail.findViewById(R.id.paper_start_button).performClick();
        // Clicking start finishes the detail. That start click puts the answering screen's intent
        // first among the next started activities, and that intent is then built into a
        // ZYDatiActivity reading the manager's list.
        assertTrue(detail.isFinishing());
        return Robolectric.buildActivity(ZYDatiActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private static ZYDatiActivity dati(Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ZYDatiActivity.class);
        ZYDatiActivity dati = Robolectric.buildActivity(ZYDatiActivity.class, intent).setup().get();
        // The index text stays empty until the questions are shown, so a non-empty index means the
        // screen is ready.
        waitUntil(() -> !text(dati, R.id.dati_index_tv).isEmpty());
        return dati;
    }

    /** The answer card opened from dati, with the intent it was started with. */
    private static ZYTestDaTiKaActivity card(ZYDatiActivity dati) {
        dati.findViewById(R.id.dati_datika_tv).performClick();
        // The card is opened for a result. Its recorded intent is built into a fresh controller,
        // and idling lets the card's RecyclerView bind its rows before callers search them for
        // numbers.
        Intent intent = shadowOf(dati).getNextStartedActivityForResult().intent;
        ZYTestDaTiKaActivity card = Robolectric.buildActivity(ZYTestDaTiKaActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    private static void returnResult(ZYDatiActivity dati, ZYTestDaTiKaActivity card) {
        // An intent naming the card activity matches the request card() recorded, so receiveResult
        // can supply that request's code. It delivers the card's result code and intent to dati's
        // onActivityResult.
        Intent request = new Intent(dati, ZYTestDaTiKaActivity.class);
        shadowOf(dati).receiveResult(request, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers 215501 right (A), 215502 wrong (A only), jumps from the card to the case's second sub-question and
     * answers both subs right, then hands in through the card's confirm dialog: 3 of 6 points.
     */
    private ZYSubjectReportActivity answerAndHandIn() {
        ZYDatiActivity dati = start(pastPaperDetail());
        ViewPager pager = dati.findViewById(R.id.dati_viewpager);
        // The pager starts at position 0, shown as 1/6.
        assertEquals("1/6", text(dati, R.id.dati_index_tv));
        // Choosing an option on the single-choice question moves the pager on by itself, which is
        // why item 1 follows without a swipe.
        choose(page(pager), "A");
        assertEquals(1, pager.getCurrentItem());
        // On the multiple-choice 215502 one option does not advance the pager. The commit button
        // locks in A alone against the key AB, which is the one wrong answer the report counts.
        choose(page(pager), "A");
        page(pager).findViewById(R.id.subject_commit).performClick();

        ZYTestDaTiKaActivity card = card(dati);
        // The card numbers the case's sub-questions as separate rows: five plain questions plus
        // the case's two subs make seven. So 7 is the case's second sub, and the click goes to the
        // row holding that number.
        View seventh = withText(card.findViewById(R.id.datika_recyclerview), "7").get(0);
        ((View) seventh.getParent()).performClick();
        returnResult(dati, card);
        // Returning from the card moves the outer pager to the case at position 5 and its inner
        // pager to sub 1.
        assertEquals(5, pager.getCurrentItem());
        ViewPager subs = page(pager).findViewById(R.id.dati_case_viewpager);
        assertEquals(1, subs.getCurrentItem());
        // A answers the second sub (key A). The inner pager is then moved back by hand so that B
        // can answer the first sub (key B).
        choose(page(subs), "A");
        subs.setCurrentItem(0, false);
        choose(page(subs), "B");

        card = card(dati);
        // Hand-in passes through the card's confirm dialog. Once the positive button is pressed,
        // the card's recorded result is delivered to dati.
        card.findViewById(R.id.datika_commit_answer_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnResult(dati, card);
        // Dati submits and finishes asynchronously, then starts the report. That started intent is
        // built into the report activity.
        waitUntil(dati::isFinishing);
        Intent report = shadowOf(dati).getNextStartedActivity();
        return Robolectric.buildActivity(ZYSubjectReportActivity.class, report).setup().get();
    }

    @Test
    public void aPaperOpensFromItsBeanAndStartsWithItsQuestions() {
        ZYPaperDetailActivity detail = pastPaperDetail();
        assertEquals("历年真题", text(detail, R.id.paper_details_name_textview));
        assertEquals("2023年药事管理与法规真题", text(detail, R.id.paper_details_kaoshi_type));
        assertEquals("6道", text(detail, R.id.paper_details_count_textview));
        // Six questions at one point each give a full mark of 6. The pass mark of 3.6 shown is 60%
        // of that.
        assertEquals("满分6，合格3.6分", text(detail, R.id.paper_details_manfen_textview));
        ZYDatiActivity dati = start(detail);
        assertEquals("2023年药事管理与法规真题", text(dati, R.id.top_title_content_tv));
        assertEquals("1/6", text(dati, R.id.dati_index_tv));
        assertEquals("150:00", text(dati, R.id.dati_time_tv));
    }

    @Test
    public void aColumnOpensItsIntelligentPaper() {
        // Paper type 1 with a column id and no paper bean makes the detail produce an intelligent
        // paper for column 2156, holding four questions.
        ZYPaperDetailActivity detail = detail(new Intent().putExtra("key_paper_type", 1)
                .putExtra("key_lanmuid", 2156).putExtra("key_kaoshi_moshi", 1));
        waitUntil(() -> PaperAnswerManager.getInstance().getPaperQuestionList() != null);
        assertEquals("智能组卷", text(detail, R.id.paper_details_name_textview));
        assertEquals("药学专业知识(一)", text(detail, R.id.paper_details_kaoshi_type));
        assertEquals("4道", text(detail, R.id.paper_details_count_textview));
        assertEquals(4, PaperAnswerManager.getInstance().getQuestionCount());
    }

    @Test
    public void handingInShowsTheScoreOfTheAnswers() {
        ZYSubjectReportActivity report = answerAndHandIn();
        assertEquals(View.VISIBLE, report.findViewById(R.id.activity_subject_report_rl).getVisibility());
        assertEquals("3", text(report, R.id.dati_report_defen));
        assertEquals("6", text(report, R.id.report_zongfen));
        // Only 215502 counts as wrong. The three questions left unanswered are not counted among
        // the wrong ones, which the analysis test confirms by showing 1/1.
        assertEquals("共6题，答错1题", text(report, R.id.dati_top_total));
        RecyclerView card = report.findViewById(R.id.dati_report_recyclerview);
        assertEquals(card.getWidth(), card.getChildAt(0).getWidth()); // each group spans the card
    }

    @Test
    public void theReportOpensTheAnalysisOfTheWrongAnswers() {
        ZYSubjectReportActivity report = answerAndHandIn();
        report.findViewById(R.id.report_error_subject_jiexi).performClick();
        ZYDatiActivity analysis = dati(shadowOf(report).getNextStartedActivity());
        // The analysis opened from the report holds only the wrong answers, so there is a single
        // page: 215502 with its key AB beside the chosen A.
        assertEquals("1/1", text(analysis, R.id.dati_index_tv));
        View page = page((ViewPager) analysis.findViewById(R.id.dati_viewpager));
        assertEquals("正确答案：AB\n你的答案：A", ((TextView) page.findViewById(R.id.subject_result)).getText().toString());
    }

    @Test
    public void aQuestionIsCollectedAndUncollected() {
        // Chapter paper 2002 of column 2155 is opened directly with key_mode 2 and
        // key_kaoshi_moshi 2, without any detail screen.
        ZYDatiActivity dati = dati(new Intent().putExtra("key_paper_id", 2002).putExtra("key_paper_name", "第二章")
                .putExtra("key_mode", 2).putExtra("key_kaoshi_moshi", 2).putExtra("key_lanmuid", 2155));
        dati.findViewById(R.id.dati_collect_tv).performClick();
        // The label changes only after the backend round trip, hence the wait. The collection is
        // then read back from the backend to check the server side too.
        waitUntil(() -> text(dati, R.id.dati_collect_tv).equals("已收藏"));
        Reply<ZYCollectionDetails> collected = new Reply<>();
        new PaperCollectionRequest().getPaperCollection(2, 2155, 2, collected);
        assertEquals("2002", collected.get().getData().get(0).getPaperId());
        dati.findViewById(R.id.dati_collect_tv).performClick();
        waitUntil(() -> text(dati, R.id.dati_collect_tv).equals("收藏"));
        Reply<ZYCollectionDetails> none = new Reply<>();
        new PaperCollectionRequest().getPaperCollection(2, 2155, 2, none);
        // Uncollecting leaves directory 2, column 2155's collection list empty, not merely the
        // label reset.
        assertTrue(none.get().getData().isEmpty());
    }

    @Test
    public void leavingMidwayKeepsTheSheetAsAnUnfinishedPaper() {
        ZYDatiActivity dati = dati(new Intent().putExtra("key_paper_id", 2001).putExtra("key_paper_name", "第一章")
                .putExtra("key_paper_type", 2).putExtra("key_mode", 2).putExtra("key_kaoshi_moshi", 2));
        View first = page((ViewPager) dati.findViewById(R.id.dati_viewpager));
        // In this mode, choosing B shows the result on the page at once.
        choose(first, "B");
        assertEquals(View.VISIBLE, first.findViewById(R.id.subject_result).getVisibility());
        // Backing out saves the sheet as unfinished. The backend then reports paper 2001 with mode
        // 2 and one question done.
        dati.onBackPressed();
        waitUntil(dati::isFinishing);
        Reply<ZYWeiWanChengBean> unfinished = new Reply<>();
        new UnfinishedExamApi().getUnfinishedExams(2, unfinished);
        ZYWeiWanChengBean.DataBean paper = unfinished.get().getData().get(0);
        assertEquals(2001, paper.getPaperId());
        assertEquals(2, paper.getZuoTiMoShi());
        assertEquals(1, paper.getYiZuoTiMuShu());
    }

    @Test
    public void wrongAnswersAfterAWrongCaseKeepTheirOwnNumbers() {
        // The JSON holds a case (sbjType 16) with two subs, followed by a single choice. The first
        // sub is answered wrong and the second left unanswered; the single choice is answered
        // wrong.
        ZYPaperQuestionListBean paper = new Gson().fromJson("{questions:[{sbjId:'1',sbjType:'16',sbjTypeName:'案例',"
                + "sbjSubContentList:[{sbjId:'11',sbjType:'1',answer:'A',lastAnswer:'B'},{sbjId:'12',sbjType:'1',answer:'C'}]},"
                + "{sbjId:'2',sbjType:'1',sbjTypeName:'单选',answer:'A',lastAnswer:'C'}]}", ZYPaperQuestionListBean.class);
        PaperAnswerManager.getInstance().setPaperQuestionList(paper);
        List<QuestionsBean> wrong = PaperAnswerManager.getInstance().getWrongQuestions(true);
        // The case takes index 0 and the single choice index 1. The case's two sub rows do not
        // push the single choice's number on.
        assertEquals(0, wrong.get(0).getIndex());
        assertEquals(1, wrong.get(1).getIndex());
        // the wrong-answer card lists every row of the case, the unanswered one too
        List<DatikaBean> card = PaperAnswerManager.getInstance().buildAnswerCard(true);
        assertEquals(2, card.get(0).getQuestionList().size());
        // There are two card entries: the case with both of its rows, and the single choice.
        assertEquals(2, card.size());
    }

    private static void save(int paperId, String sbjId) throws JSONException {
        Reply<ZYUploadExamAnswersBean> reply = new Reply<>();
        // Builds a one-question sheet answered A. It is uploaded for the given paper so the
        // backend keeps that paper as started, and the reply must read true.
        JSONArray sheet = new JSONArray().put(new JSONObject().put("SbjId", sbjId).put("SbjType", 1)
                .put("UserScore", 0).put("Answer", "A").put("YongShiTime", 3));
        new UploadAnswersApi().uploadExamAnswers(paperId, 0, 0, sheet, 3, 1, 1, 1, reply);
        assertEquals("true", reply.get().getResult());
    }

    @Test
    public void leavingTheDetailDeletesAGeneratedPaperOnly() throws JSONException {
        // Both the generated paper 1002 and past paper 3001 get a saved sheet, so both start out
        // unfinished.
        save(1002, "215601");
        save(3001, "215501");
        ZYPaperDetailActivity intelligent = detail(new Intent().putExtra("key_paper_type", 1)
                .putExtra("key_lanmuid", 2156).putExtra("key_kaoshi_moshi", 1));
        waitUntil(() -> PaperAnswerManager.getInstance().getPaperQuestionList() != null);
        // Backing out of the generated paper's detail deletes it on the backend asynchronously,
        // hence the wait. The past paper's detail just finishes.
        intelligent.findViewById(R.id.top_title_back).performClick();
        waitUntil(intelligent::isFinishing);
        ZYPaperDetailActivity past = detail(new Intent().putExtra("key_paperbean", pastPaper()).putExtra("key_paper_type", 3));
        past.findViewById(R.id.top_title_back).performClick();
        assertTrue(past.isFinishing());
        Reply<ZYWeiWanChengBean> unfinished = new Reply<>();
        new UnfinishedExamApi().getUnfinishedExams(2, unfinished);
        // Only 3001 remains unfinished, so the generated paper's sheet is the only one deleted.
        assertEquals(1, unfinished.get().getData().size());
        assertEquals(3001, unfinished.get().getData().get(0).getPaperId());

        // Column 9999 has no intelligent paper. The detail reports this by toast, so the test
        // waits for that toast instead of for a question list.
        ZYPaperDetailActivity none = detail(new Intent().putExtra("key_paper_type", 1)
                .putExtra("key_lanmuid", 9999).putExtra("key_kaoshi_moshi", 1));
        waitUntil(() -> "该栏目暂无智能组卷".equals(ShadowToast.getTextOfLatestToast()));
        none.findViewById(R.id.top_title_back).performClick();
        waitUntil(none::isFinishing); // the refused delete closes it too
        // The delete's refusal message is the latest toast, shown after the empty-column one.
        assertEquals("试卷不存在", ShadowToast.getTextOfLatestToast());
    }
}
