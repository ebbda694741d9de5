/*
 * Reads the finished paper's figures from the PaperAnswerManager singleton in initData and writes
 * them into two layouts, exam and practice, and exactly one of them is shown. The answer card
 * comes from manager.buildAnswerCard(false) through DatikaGroupAdapter. Every onward screen starts
 * from analysis(), which copies the paper's identifying extras from this screen's intent into an
 * intent for ZYDatiActivity. Redo then overrides several of those extras. score is kept as a field
 * because the share text reuses it after initData.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.answer.PaperAnswerManager;
import com.zalronix.zyys.customview.ArcProgress;
import com.zalronix.zyys.datika.DatikaGroupAdapter;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zyys.listener.subject.AnswerChangeListener;

/**
 * 答题报告, after a paper is handed in: the figures of the paper PaperAnswerManager holds (score, total, correct
 * rate, time; practice, key_kaoshi_moshi 2, shows the correct count instead of the score) and its answer card. A
 * card number opens the analysis at that question; the buttons open the analysis of the wrong or of all answers,
 * answer the paper again, share the result, or close.
 */
public class ZYSubjectReportActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.dati_report_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.report_defen_progress)
    ArcProgress mArcProgress;
    @BindView(R.id.dati_report_defen)
    TextView mDefenTextview;
    @BindView(R.id.dati_report_defentwo)
    TextView mDefenTwoTextview;
    @BindView(R.id.report_defen_zhengquelv)
    TextView mZhengQueLvTextView;
    @BindView(R.id.report_use_time)
    TextView mSpendTimeView;
    @BindView(R.id.report_zongfen)
    TextView mZongFenView;
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.defen_layout)
    RelativeLayout defenLayout;
    @BindView(R.id.dati_top_arc_progress)
    RelativeLayout datiTopArcProgress;
    @BindView(R.id.activity_subject_report_rl)
    RelativeLayout activitySubjectReportRl;
    @BindView(R.id.report_defen_progress_text)
    ArcProgress reportDefenProgressText;
    @BindView(R.id.dati_report_defen_text)
    TextView datiReportDefenText;
    @BindView(R.id.defen_layout_text)
    RelativeLayout defenLayoutText;
    @BindView(R.id.activity_subject_number)
    TextView activitySubjectNumber;
    @BindView(R.id.activity_subject_number_total)
    TextView activitySubjectNumberTotal;
    @BindView(R.id.dati_top_arc_progress_text)
    RelativeLayout datiTopArcProgressText;
    @BindView(R.id.report_defen_zhengquelv_text)
    TextView reportDefenZhengquelvText;
    @BindView(R.id.report_use_time_text)
    TextView reportUseTimeText;
    @BindView(R.id.activity_subject_all)
    LinearLayout activitySubjectAll;
    @BindView(R.id.report_zongfen_text)
    TextView reportZongfenText;
    @BindView(R.id.activity_subject_report_rl_two)
    RelativeLayout activitySubjectReportRlTwo;
    @BindView(R.id.report_error_subject_jiexi)
    TextView reportErrorSubjectJiexi;
    @BindView(R.id.report_all_subject_jiexi)
    TextView reportAllSubjectJiexi;
    @BindView(R.id.report_redo)
    TextView reportRedo;
    @BindView(R.id.activity_subject_title)
    TextView activitySubjectTitle;
    @BindView(R.id.activity_subject_title_tv)
    TextView activitySubjectTitleTv;
    @BindView(R.id.top_share_view)
    LinearLayout topShareView;
    @BindView(R.id.dati_report_tv)
    TextView datiReportTv;
    @BindView(R.id.dati_top_total)
    TextView datiTopTotal;

    /**
     * The score as display text, set in initData and reused in the share message.
     */
    private String score;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_subject_report;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        PaperAnswerManager manager = PaperAnswerManager.getInstance();
        // A missing mode extra counts as practice, because the default is 2.
        boolean practice = getIntent().getIntExtra("key_kaoshi_moshi", 2) == 2;
        // number drops a trailing ".0", so whole scores show without a decimal.
        score = number(manager.getUserScore());
        String total = number(manager.getTotalScore());
        // The rate is taken as a fraction. Example: 0.756 becomes 75.6, which rounds to 76.
        int rate = Math.round(manager.getCorrectRate() * 100);
        ZYPaperQuestionListBean paper = manager.getPaperQuestionList();
        // With no paper or no spend time the time counts as 0.
        int seconds = paper == null || paper.getSpendTime() == null ? 0 : Integer.parseInt(paper.getSpendTime());
        // Example: 125 s gives "02:05". Minutes are not wrapped into hours, so 3 700 s gives
        // "61:40".
        String time = String.format("%02d:%02d", seconds / 60, seconds % 60);
        mTitleView.setText("答题报告");
        activitySubjectTitle.setText("试卷：");
        activitySubjectTitleTv.setText(getIntent().getStringExtra("key_paper_name"));
        // These two lines always set opposite visibilities, so the exam and practice layouts never
        // show together.
        activitySubjectReportRl.setVisibility(practice ? View.GONE : View.VISIBLE);
        activitySubjectReportRlTwo.setVisibility(practice ? View.VISIBLE : View.GONE);
        // The arc works in whole numbers. Example: a total of 99.5 rounds to 100 and a score of
        // 72.4 rounds to 72.
        mArcProgress.setMax(Math.round(manager.getTotalScore()));
        mArcProgress.setProgress(Math.round(manager.getUserScore()));
        mDefenTextview.setText(score);
        mDefenTwoTextview.setText("得分");
        mZhengQueLvTextView.setText(rate + "%");
        mSpendTimeView.setText(time);
        mZongFenView.setText(total);
        // The practice arc gets the rounded percent as its progress; no max is set on it here.
        reportDefenProgressText.setProgress(rate);
        datiReportDefenText.setText(rate + "%");
        activitySubjectNumber.setText(String.valueOf(manager.getCorrectCount()));
        activitySubjectNumberTotal.setText("/" + manager.getQuestionCount());
        reportDefenZhengquelvText.setText(rate + "%");
        reportUseTimeText.setText(time);
        reportZongfenText.setText(total);
        datiReportTv.setText(R.string.strDatika);
        datiTopTotal.setText("共" + manager.getQuestionCount() + "题，答错" + manager.getWrongCount() + "题");
        DatikaGroupAdapter adapter = new DatikaGroupAdapter(this, manager.buildAnswerCard(false),
                getIntent().getIntExtra("key_kaoshi_moshi", 2), 0);
        adapter.setClickListener(new AnswerChangeListener() {
            @Override
            public void onQuestionClick(QuestionsBean questionsBean, int bigIndex, int index, int anliIndex) {
                // A card tap opens the analysis of all answers, placed at the tapped group and
                // case index.
                Intent intent = analysis(false);
                intent.putExtra("position", bigIndex);
                intent.putExtra("anlipostion", anliIndex);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the card list does not take part in a scrolling parent's
        // nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
    }

    private static String number(float value) {
        // The float is widened to double for the comparison. Example: 85.0f gives "85" and 85.5f
        // gives "85.5".
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    /**
     * The answering screen on this paper; analysis of the wrong answers only, or of all.
     */
    private Intent analysis(boolean wrongOnly) {
        // Each copied extra keeps the same default it had here, so a missing value stays the same
        // missing value downstream.
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", getIntent().getIntExtra("key_paper_id", 0));
        intent.putExtra("key_paper_name", getIntent().getStringExtra("key_paper_name"));
        intent.putExtra("key_paper_type", getIntent().getIntExtra("key_paper_type", 2));
        intent.putExtra("key_kaoshi_moshi", getIntent().getIntExtra("key_kaoshi_moshi", 2));
        intent.putExtra("key_lanmuid", getIntent().getIntExtra("key_lanmuid", 0));
        intent.putExtra("key_rid", getIntent().getIntExtra("key_rid", 0));
        // Analysis uses 3; redo replaces it with 2.
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_view_error", wrongOnly);
        // Analysis sends "0"; redo replaces it with null.
        intent.putExtra("key_wrong_question", "0");
        return intent;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_error_subject_jiexi:
                startActivity(analysis(true));
                break;
            case R.id.report_all_subject_jiexi:
                startActivity(analysis(false));
                break;
            case R.id.report_redo:
                // Redo reuses the analysis intent, then overrides the mode and rid, adds the redo
                // and clear flags, and passes key_tixing through.
                Intent redo = analysis(false);
                redo.putExtra("key_mode", 2);
                redo.putExtra("key_rid", 0);
                redo.putExtra("key_redo", 1);
                redo.putExtra("key_clear", 1);
                // The cast selects the String overload, so the extra is present but holds null.
                redo.putExtra("key_wrong_question", (String) null);
                redo.putExtra("key_tixing", getIntent().getStringExtra("key_tixing"));
                startActivity(redo);
                // Finishing means back from the new attempt skips this report.
                finish();
                break;
            case R.id.top_share_view:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text combines the paper name from the intent with the score text kept
                // in the field.
                share.putExtra(Intent.EXTRA_TEXT, "我在执业药师题库完成了《" + getIntent().getStringExtra("key_paper_name")
                        + "》，得分" + score + "分");
                startActivity(Intent.createChooser(share, "分享"));
                break;
            case R.id.top_title_back:
            // The back arrow and this button both only close the report.
            case R.id.activity_subject_bt:
                finish();
                break;
        }
    }
}
