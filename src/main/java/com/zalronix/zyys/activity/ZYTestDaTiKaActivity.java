/*
 * Shows the answer card: a five-column grid of the paper's questions taken from
 * PaperAnswerManager. Tapping a question returns its indexes to the caller with result code 2002.
 * Mode 3 uses DatikaQuestionAdapter, can narrow the list through key_view_error, and hides the
 * submit button; the other modes use LegacyDatikaQuestionAdapter. Submitting returns result code
 * 2003, either directly when no question is unanswered or after a confirmation dialog.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.datika.DatikaQuestionAdapter;
import com.zalronix.zyys.datika.LegacyDatikaQuestionAdapter;
import com.zalronix.zyys.customview.ConfirmDialog;
import com.zalronix.zyys.listener.subject.AnswerChangeListener;
import com.zalronix.zyys.answer.PaperAnswerManager;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.QuestionsBean;

import java.util.List;

/**
 * 答题卡
 */
public class ZYTestDaTiKaActivity extends BaseActivity {


    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.datika_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.datika_commit_answer_btn)
    TextView mCommitView;

    private int examMode;
    /**
     * Shared by both adapters; it finishes with 2002 and an intent carrying the big, small and
     * anli positions the adapter passes, so the caller can jump to that question.
     */
    private AnswerChangeListener answerListener = new AnswerChangeListener() {
        @Override
        public void onQuestionClick(QuestionsBean questionsBean, int bigIndex, int index, int anliIndex) {
            Intent intent = new Intent();
            intent.putExtra("position", bigIndex);
            intent.putExtra("key_smallpostion",index);
            intent.putExtra("anlipostion",anliIndex);
            setResult(2002, intent);
            finish();
        }

    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_datika;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        mTitleView.setText(R.string.strDatika);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        Intent intent = getIntent();
        // Hides submit only when key_wrong_question is exactly "0"; an absent or different value
        // leaves the button as laid out.
        if (intent.getStringExtra("key_wrong_question")!=null){
            if (intent.getStringExtra("key_wrong_question").equals("0")){
                mCommitView.setVisibility(View.GONE);
            }
        }
        // Defaults when extras are missing: examMode 2, mode 1, redo 0 and viewError false.
        examMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        int mode = intent.getIntExtra("key_mode", 1);
        int redo = intent.getIntExtra("key_redo", 0);
        boolean viewError = intent.getBooleanExtra("key_view_error", false);
        // The flag passed is true only in mode 3 with viewError set, so key_view_error has no
        // effect in the other modes.
        List<QuestionsBean> questions = PaperAnswerManager.getInstance().getFlatQuestions(mode == 3 && viewError);
        if (mode == 3) {
            DatikaQuestionAdapter adapter = new DatikaQuestionAdapter(activity, questions, examMode, redo);
            adapter.setClickListener(answerListener);
            mRecyclerView.setAdapter(adapter);
            //模式 3 下隐藏交卷按钮
            mCommitView.setVisibility(View.GONE);
        } else {
            // The legacy adapter receives no redo value.
            LegacyDatikaQuestionAdapter answersAdapter = new LegacyDatikaQuestionAdapter(activity, questions, examMode);
            answersAdapter.setClickListener(answerListener);
            mRecyclerView.setAdapter(answersAdapter);
        }
    }

    @OnClick({R.id.top_title_back, R.id.datika_commit_answer_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.datika_commit_answer_btn:
                int unansweredCount = PaperAnswerManager.getInstance().getUnansweredCount();
                // Returns 2003 without asking when every question has an answer; the count is read
                // from PaperAnswerManager at tap time.
                if (unansweredCount < 1) {
                    setResult(2003);
                    finish();
                } else {
                    showUnfinishedDialog();
                }
                break;
        }
    }

    /**
     * The positive button submits the same way as a fully answered sheet; the negative button has
     * no listener.
     */
    private void showUnfinishedDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle(getString(R.string.strConfirmCommitAnswer))
                .setContent("本次练习还有题目未答")
                .setPositiveButton(getString(R.string.strCommitAnswer), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(2003);
                        finish();
                    }
                })
                .setButtonColor(getResources().getColor(R.color.colorPrimaryDark_readed))
                .setNegativeButton(getString(R.string.strContinueAnswer), null);
        confirmDialog.show();
    }
}
