/*
 * Runs one paper on a ViewPager of QuestionPagerAdapter pages and keeps the answers in the shared
 * PaperAnswerManager. initData reads the extras, then either shows the paper the manager already
 * holds or asks PaperPresenter for it. A loaded paper is numbered and stored before showPaper
 * builds the pages. A Handler ticker adds one second per tick to the total and to the current
 * question; it stops on pause and restarts on resume. Leaving while answering goes through an
 * upload or a delete request, and the screen closes in their reply callbacks.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.answer.ExamStateHelper;
import com.zalronix.zyys.answer.PaperAnswerManager;
import com.zalronix.zyys.contract.PaperQuestionContract;
import com.zalronix.zyys.datika.QuestionPagerAdapter;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zyys.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zyys.httpbean.ZYShiTiShouCangBean;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zyys.listener.subject.OnAnswerChangeListener;
import com.zalronix.zyys.presenter.PaperExitPresenter;
import com.zalronix.zyys.presenter.PaperPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题: one question per page.
 * key_mode 2 answers the paper: the time counts (down from key_tixing minutes, except in practice, key_kaoshi_moshi 2),
 * answers are sent one by one, the answer card (ZYTestDaTiKaActivity) jumps to a question (2002) or hands the paper
 * in (2003) and the report follows; leaving keeps the answered sheet as an unfinished paper (a generated paper,
 * key_detele 1, left unanswered is deleted). key_mode 3 shows the answers and the analysis, only the wrong ones
 * with key_view_error, only the collected ones with key_collection_subjects.
 * The paper comes from PaperAnswerManager when the paper detail loaded it, else from the server (key_rid: the
 * answers of that record).
 */
public class ZYDatiActivity extends BaseActivity implements PaperQuestionContract.PaperQuestionView, OnAnswerChangeListener {

    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.dati_time_tv)
    TextView mTimeView;
    @BindView(R.id.dati_index_tv)
    TextView mIndexView;
    @BindView(R.id.dati_collect_tv)
    TextView mCollectView;
    @BindView(R.id.dati_viewpager)
    ViewPager mViewPager;

    private int paperId;
    private String paperName;
    private int paperType;
    private int mode;
    private int kaoshiMode;
    private int lanmuId;
    private int rid;
    private boolean viewError;
    /**
     * timeLimit and spendTime are in seconds. A timeLimit of 0 means no limit, and the clock then
     * counts up.
     */
    private int timeLimit;
    private int spendTime;
    /**
     * Epoch milliseconds at which answering is taken to have started, moved back by the time
     * already spent.
     */
    private long startTime;
    /**
     * The pages of the pager, in order; this is null until showPaper runs.
     */
    private List<QuestionsBean> questions;
    private QuestionPagerAdapter pagerAdapter;
    private PaperPresenter presenter;
    private final Handler handler = new Handler();
    /**
     * Each tick adds one second to spendTime and to the current page's YongShiTime. It then either
     * hands the paper in at the limit or schedules itself again, and startTimer removes it before
     * posting, so at most one tick is pending.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            spendTime++;
            QuestionsBean question = questions.get(mViewPager.getCurrentItem());
            // YongShiTime is kept as text; for example, "12" becomes "13", and a missing value
            // counts as 0.
            question.setYongShiTime(String.valueOf(toInt(question.getYongShiTime()) + 1));
            showTime();
            // With a 30-minute limit (1800 s), the tick that brings spendTime to 1800 submits
            // instead of rescheduling.
            if (timeLimit > 0 && spendTime >= timeLimit) {
                showToast("考试时间到，自动交卷");
                submit();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dati;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        paperType = intent.getIntExtra("key_paper_type", 2);
        mode = intent.getIntExtra("key_mode", 2);
        kaoshiMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        lanmuId = intent.getIntExtra("key_lanmuid", 0);
        rid = intent.getIntExtra("key_rid", 0);
        viewError = intent.getBooleanExtra("key_view_error", false);
        // Practice (kaoshiMode 2) has no limit. Otherwise, key_tixing minutes are turned into
        // seconds; for example, "45" gives 2700.
        timeLimit = kaoshiMode == 2 ? 0 : toInt(intent.getStringExtra("key_tixing")) * 60;
        // A resumed paper continues from the seconds it has already spent.
        spendTime = toInt(intent.getStringExtra("key_spendtime"));
        mTitleView.setText(paperName);
        mTimeView.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        presenter = new PaperPresenter(this, this);
        // key_clear 1 drops whatever paper the manager holds, which forces the load below.
        if (intent.getIntExtra("key_clear", 0) == 1) {
            PaperAnswerManager.getInstance().clear();
        }
        ZYPaperQuestionListBean paper = PaperAnswerManager.getInstance().getPaperQuestionList();
        // The held paper is reused only if it has the same paper id and the opener did not ask for
        // a network load.
        if (!intent.getBooleanExtra("key_load_network", false) && paper != null && paper.getPaperId() == paperId) {
            showPaper();
        } else {
            // View mode always sends 0 for redo, and viewError is sent as 1 or 0.
            presenter.load(paperId, kaoshiMode, mode == 3 ? 0 : intent.getIntExtra("key_redo", 0), rid, viewError ? 1 : 0);
        }
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean bean) {
        if (bean instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean paper = (ZYPaperQuestionListBean) bean;
            // Numbering happens before the paper is stored, so the manager and the pages share the
            // same indexes.
            number(paper.getQuestions());
            PaperAnswerManager.getInstance().setPaperQuestionList(paper);
            showPaper();
        }
    }

    /**
     * Numbers the questions like the paper detail: bigIndex is the page, index the flat number (one per
     * sub-question of a case), anliIndex the place inside the case.
     */
    private static void number(List<QuestionsBean> list) {
        int index = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            QuestionsBean question = list.get(i);
            question.setBigIndex(i);
            question.setIndex(index);
            List<QuestionsBean.SbjSubContentListBean> subs = question.getSbjSubContentList();
            for (int j = 0; subs != null && j < subs.size(); j++) {
                subs.get(j).setBigIndex(i);
                subs.get(j).setIndex(index + j);
                subs.get(j).setAnliIndex(j);
            }
            // A plain question, or a case with no sub-questions, takes one number; a case with
            // three sub-questions takes three. For example, plain, then a case of 3, then plain
            // gives index 0, then 1 to 3, then 4.
            index += subs != null && subs.size() > 0 ? subs.size() : 1;
        }
    }

    private void showPaper() {
        PaperAnswerManager manager = PaperAnswerManager.getInstance();
        // View mode takes the manager's list chosen by viewError, while answering shows the whole
        // paper.
        questions = mode == 3 ? manager.getWrongQuestions(viewError) : manager.getPaperQuestionList().getQuestions();
        String collectFlag = "1";
        // Only the extra's presence matters. The filtered list keeps questions with a positive
        // ShouCangId, and collectFlag "0" goes to the adapter.
        if (getIntent().hasExtra("key_collection_subjects") && questions != null) {
            collectFlag = "0";
            List<QuestionsBean> collected = new ArrayList<>();
            for (QuestionsBean question : questions) {
                if (toInt(question.getShouCangId()) > 0) {
                    collected.add(question);
                }
            }
            questions = collected;
        }
        if (questions == null || questions.isEmpty()) {
            showTip("暂无试题");
            return;
        }
        pagerAdapter = new QuestionPagerAdapter(this, questions, mode,
                kaoshiMode == 2 ? QuestionPagerAdapter.PracticeMode.MODE_LIANXI : QuestionPagerAdapter.PracticeMode.MODE_KAOSHI,
                collectFlag, mode == 3);
        pagerAdapter.setAnswerListener(this);
        mViewPager.setAdapter(pagerAdapter);
        // For example, 90 seconds already spent puts startTime 90000 ms before now, so the upload
        // reports the whole span.
        startTime = System.currentTimeMillis() - spendTime * 1000L;
        final int position = getIntent().getIntExtra("position", 0);
        final int anliPosition = getIntent().getIntExtra("anlipostion", 0);
        // The jump is posted so that it runs after the pager has laid out its pages, when a case
        // page's sub-pager can be found.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                jumpTo(position, anliPosition);
            }
        });
        showPage();
        showTime();
        startTimer();
    }

    private void jumpTo(int position, int anliPosition) {
        // Out-of-range positions are ignored. A page with no sub-pager moves only the outer pager.
        if (pagerAdapter == null || position < 0 || position >= questions.size()) {
            return;
        }
        mViewPager.setCurrentItem(position, false);
        ViewPager subPager = pagerAdapter.getSubPager(position);
        if (subPager != null) {
            subPager.setCurrentItem(anliPosition, false);
        }
    }

    private void showPage() {
        QuestionsBean question = questions.get(mViewPager.getCurrentItem());
        // Shows the 1-based page count; for example, the third of 20 pages shows 3/20.
        mIndexView.setText((mViewPager.getCurrentItem() + 1) + "/" + questions.size());
        mCollectView.setText(toInt(question.getShouCangId()) > 0 ? "已收藏" : "收藏");
    }

    private void showTime() {
        // With a limit, the remaining time is shown and never drops below zero; without one, the
        // elapsed time is shown. For example, a limit of 2700 with 125 spent shows 42:35.
        int seconds = timeLimit > 0 ? Math.max(timeLimit - spendTime, 0) : spendTime;
        mTimeView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    private void startTimer() {
        // Removing first keeps a single pending tick when showPaper and onResume both start the
        // timer.
        handler.removeCallbacks(ticker);
        // There is no clock in view mode, before any paper is shown, or while the screen is
        // finishing.
        if (mode != 3 && questions != null && !questions.isEmpty() && !isFinishing()) {
            handler.postDelayed(ticker, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(ticker);
    }

    @Override
    public void onChoiceAnswered(int position) {
        // In practice the answer shows on the page, so the page stays.
        if (kaoshiMode == 2) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        ViewPager subPager = pagerAdapter.getSubPager(current);
        // Inside a case, the next sub-question comes first. After the case's last one, or on a
        // plain page, the outer pager moves on, and nothing moves on the last page.
        if (subPager != null && subPager.getCurrentItem() + 1 < subPager.getAdapter().getCount()) {
            subPager.setCurrentItem(subPager.getCurrentItem() + 1);
        } else if (current + 1 < questions.size()) {
            mViewPager.setCurrentItem(current + 1);
        }
    }

    @Override
    public void saveAnswer(int bigIndex, int index, int anliIndex, String position) {
        QuestionsBean question = questions.get(bigIndex);
        List<QuestionsBean.SbjSubContentListBean> subs = question.getSbjSubContentList();
        // Answers are sent against the record id when key_rid gave one, and against the paper id
        // otherwise.
        int relation = rid > 0 ? rid : paperId;
        // With no sub-questions, or an anliIndex beyond them, the answer is sent as a plain
        // question with an empty sub-question id.
        if (subs != null && subs.size() > anliIndex) {
            presenter.submitAnswer(subs.get(anliIndex).getLastAnswer(), question.getSbjType(), relation,
                    question.getSbjId(), subs.get(anliIndex).getSbjId());
        } else {
            presenter.submitAnswer(question.getLastAnswer(), question.getSbjType(), relation, question.getSbjId(), "");
        }
    }

    @OnClick({R.id.top_title_back, R.id.dati_collect_tv, R.id.dati_datika_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                leave();
                break;
            case R.id.dati_collect_tv:
                if (questions != null && !questions.isEmpty()) {
                    QuestionsBean question = questions.get(mViewPager.getCurrentItem());
                    // A positive ShouCangId means the question is already collected, so the same
                    // button removes it. The question itself comes back as the reply's tag.
                    int shouCangId = toInt(question.getShouCangId());
                    if (shouCangId > 0) {
                        presenter.deleteFavorite(question, shouCangId);
                    } else {
                        presenter.addFavorite(question, toInt(question.getSbjType()), toInt(question.getSbjId()), paperId, lanmuId);
                    }
                }
                break;
            case R.id.dati_datika_tv:
                if (questions != null && !questions.isEmpty()) {
                    Intent intent = new Intent(this, ZYTestDaTiKaActivity.class);
                    intent.putExtra("key_kaoshi_moshi", kaoshiMode);
                    intent.putExtra("key_mode", mode);
                    intent.putExtra("key_redo", getIntent().getIntExtra("key_redo", 0));
                    intent.putExtra("key_view_error", viewError);
                    intent.putExtra("key_wrong_question", getIntent().getStringExtra("key_wrong_question"));
                    // The card's results are told apart in onActivityResult by result code alone:
                    // 2002 jumps and 2003 hands in.
                    startActivityForResult(intent, 2001);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and 2002 carries the page and case position to jump to.
        if (resultCode == 2002 && data != null) {
            jumpTo(data.getIntExtra("position", 0), data.getIntExtra("anlipostion", 0));
        } else if (resultCode == 2003) {
            submit();
        }
    }

    private int answeredCount() {
        PaperAnswerManager manager = PaperAnswerManager.getInstance();
        // Counts over the manager's whole paper, not over the filtered pages.
        return manager.getQuestionCount() - manager.getUnansweredCount();
    }

    private void upload(int saved) {
        // The clock stops first, so spendTime is final for both the manager and the request.
        handler.removeCallbacks(ticker);
        PaperAnswerManager manager = PaperAnswerManager.getInstance();
        manager.setSpendTime(spendTime);
        // saved is 0 for a hand-in and 1 when leave keeps the sheet.
        presenter.upload(paperId, startTime, System.currentTimeMillis(), manager.toAnswerJson(), spendTime, saved,
                answeredCount(), kaoshiMode);
    }

    private void submit() {
        // In view mode, or with no paper shown, nothing is uploaded and the screen stays open.
        if (mode != 3 && questions != null) {
            upload(0);
        }
    }

    /**
     * Answering, an answered sheet is kept as an unfinished paper and an unanswered generated paper deleted;
     * the paper in hand is dropped once the screen closes.
     */
    private void leave() {
        if (mode == 3 || questions == null) {
            finish();
        } else if (answeredCount() > 0) {
            // The screen closes in onBeanLoadedWithTag when the upload reply arrives.
            upload(1);
        } else if (getIntent().getIntExtra("key_detele", 0) == 1) {
            // finish runs in onDeleteAppPaperLoaded once the delete reply arrives.
            new PaperExitPresenter(this).deletePaper(paperId);
        } else {
            ExamStateHelper.reset();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same route as the title's back button instead of simply
        // closing the screen.
        leave();
    }

    @Override
    public void onBeanLoadedWithTag(Object tag, ZYBaseHttpBean bean) {
        if (bean instanceof ZYUploadExamAnswersBean) {
            // Tag 1 only resets the exam state. Any other tag opens the report with the returned
            // record id and the original key_tixing, and either way the screen then closes.
            if (Integer.valueOf(1).equals(tag)) {
                ExamStateHelper.reset();
            } else {
                Intent intent = new Intent(this, ZYSubjectReportActivity.class);
                intent.putExtra("key_paper_id", paperId);
                intent.putExtra("key_paper_name", paperName);
                intent.putExtra("key_paper_type", paperType);
                intent.putExtra("key_kaoshi_moshi", kaoshiMode);
                intent.putExtra("key_lanmuid", lanmuId);
                intent.putExtra("key_rid", ((ZYUploadExamAnswersBean) bean).getData().getRId());
                intent.putExtra("key_tixing", getIntent().getStringExtra("key_tixing"));
                startActivity(intent);
            }
            finish();
        } else if (bean instanceof ZYShiTiShouCangBean || bean instanceof ZYDeleteShiTiShouCangBean) {
            QuestionsBean question = (QuestionsBean) tag;
            // A delete reply leaves the id at 0, which marks the question as not collected both
            // here and in the manager.
            int shouCangId = bean instanceof ZYShiTiShouCangBean ? ((ZYShiTiShouCangBean) bean).getData().getShouCangId() : 0;
            question.setShouCangId(String.valueOf(shouCangId));
            PaperAnswerManager.getInstance().setFavoriteId(toInt(question.getSbjId()), shouCangId);
            showToast(shouCangId > 0 ? "收藏成功" : "已取消收藏");
            // Redraws the collect label for the current page.
            showPage();
        }
    }

    @Override
    public void onDeleteAppPaperLoaded(ZYDeleteAppPaperBean callbackBean) {
        ExamStateHelper.reset();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes any tick still queued, so it cannot run after the screen is destroyed.
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }

    private static int toInt(String value) {
        try {
            // Parses through float and truncates, so "12.7" gives 12, while null, empty or
            // non-numeric text gives 0.
            return TextUtils.isEmpty(value) ? 0 : (int) Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
