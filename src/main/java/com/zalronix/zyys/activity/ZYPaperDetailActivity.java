/*
 * Shows one paper's details (name, question count, time limit, full and pass scores) and prepares
 * its question list before opening ZYDatiActivity. initData reads the intent extras. If a
 * PaperBean extra is present, it fills the views and calls loadPaper at once. Otherwise
 * KaoDianPaperPresenter looks the paper up by lanmuId, and onKaoDianPaperLoaded fills the same
 * views before calling loadPaper. The PaperQuestionView callback onBeanLoaded numbers the
 * questions and stores the list in the PaperAnswerManager singleton. The fields paperId,
 * timeLimit, manFen and questionIndex are written by these callbacks and forwarded by resumeDati
 * when the start button is pressed.
 */
package com.zalronix.zyys.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.answer.ExamStateHelper;
import com.zalronix.zyys.answer.PaperAnswerManager;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.PaperBean;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zyys.presenter.KaoDianPaperPresenter;
import com.zalronix.zyys.presenter.PaperExitPresenter;
import com.zalronix.zyys.presenter.PaperPresenter;
import com.zalronix.zyys.contract.KaoDianPaperContract;
import com.zalronix.zyys.contract.PaperQuestionContract;
import com.zalronix.zyys.utils.ToastUtils;

import java.util.List;

/**
 * 试卷详情启动参数
 * key_paper_type key_lanmuid key_paper_id key_subject_name key_kaoshi_moshi key_mode key_paperbean
 */
public class ZYPaperDetailActivity extends BaseActivity implements PaperQuestionContract.PaperQuestionView, KaoDianPaperContract.KaoDianPaperView {

    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleView;
    @BindView(R.id.paper_details_kaoshi_type)
    TextView mPaperTypeView;
    @BindView(R.id.paper_details_name_textview)
    TextView mPaperNameView;
    @BindView(R.id.paper_details_count_textview)
    TextView mPaperCountView;
    @BindView(R.id.paper_details_time_textview)
    TextView mTimeView;
    @BindView(R.id.paper_details_manfen_textview)
    TextView mManFenView;
    @BindView(R.id.paper_start_button)
    View mStartButton;
    @BindView(R.id.paper_mPaperDec)
    TextView paperMPaperDec;

    /**
     * 1 to 4 pick the label in initData, 1 also adds key_detele to the launch intents, and every
     * value except 3 and 4 goes through exitHelper.deletePaper on leaving.
     */
    private int paperType;
    private int paperId;
    private int lanmuId;
    private String subjectName;
    /**
     * Read from key_kaoshi_moshi (default 3), passed to PaperPresenter.load and forwarded
     * unchanged to ZYDatiActivity.
     */
    private int kaoshiMode;
    /**
     * Minutes kept as text, shown as "…分钟" and parsed to a float in onBeanLoaded.
     */
    private String timeLimit;
    private String manFen;
    private String paperDec;
    /**
     * After onBeanLoaded it holds the count of numbered items, with each case sub-question counted
     * separately; resumeDati sends it as key_index.
     */
    private int questionIndex;
    /**
     * Read from key_mode (default 1), but the launch intents always send 2.
     */
    private int mode;

    private PaperPresenter paperPresenter;
    /**
     * Created with the field initialisers, so it exists before initData and is never null in the
     * exit paths.
     */
    private PaperExitPresenter exitHelper = new PaperExitPresenter(this);
    private KaoDianPaperPresenter kaoDianPaperPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zypaper_detail;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);

        Intent intent = getIntent();
        // The default 2 selects the chapter_Practice label and makes shouldSaveOnExit return true.
        paperType = intent.getIntExtra("key_paper_type", 2);
        lanmuId = intent.getIntExtra("key_lanmuid", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        subjectName = intent.getStringExtra("key_subject_name");
        kaoshiMode = intent.getIntExtra("key_kaoshi_moshi", 3);
        // There is no default branch, so any other type keeps the name text from the layout.
        switch (paperType) {
            case 1:
                mPaperNameView.setText(R.string.Intelligent_test);
                break;
            case 2:
                mPaperNameView.setText(R.string.chapter_Practice);
                break;
            case 3:
                mPaperNameView.setText(R.string.year_topic);
                break;
            case 4:
                mPaperNameView.setText(R.string.Dry_Competition);
                break;
        }

        mode = intent.getIntExtra("key_mode", 1);
        // When present, this bean overrides the key_paper_id and key_subject_name extras read
        // above.
        PaperBean paperBean = (PaperBean) intent.getSerializableExtra("key_paperbean");
        if (paperBean != null) {
            paperId = paperBean.getPaperId();
            subjectName = paperBean.getPaperName();
            mPaperTypeView.setText(subjectName);
            paperDec = paperBean.getPaperDec();
            if (!TextUtils.isEmpty(paperDec)) {
                // Each "<HH>" marker in the description becomes a line break.
                paperMPaperDec.setText(paperDec.replace("<HH>", "\n"));
            }
            mPaperCountView.setText(paperBean.getAllCount() + "道");
            manFen = paperBean.getManFen();
            timeLimit = paperBean.getTime();
            mTimeView.setText(paperBean.getTime() + "分钟");
            mManFenView.setText("满分" + paperBean.getManFen() + "，合格" + paperBean.getHegeFen() + "分");
            loadPaper();
        } else {
            // Without a bean the paper id is not known yet, so loadPaper runs later from
            // onKaoDianPaperLoaded.
            loadPaperByLanmuId(Integer.toString(lanmuId));
        }
    }

    private void loadPaper() {
        // A paperId of 0, the default when no id arrives, only shows an error toast and sends no
        // request.
        if (paperId > 0) {
            // The presenter is created on first use and reused by later loads.
            if (paperPresenter == null) {
                paperPresenter = new PaperPresenter(this, this);
            }
            paperPresenter.load(paperId, kaoshiMode, 0, 0, 0);
        } else {
            showToastResId(R.string.strPaperIdError);
        }
    }

    private void loadPaperByLanmuId(String lanmuId) {
        if (kaoDianPaperPresenter == null) {
            kaoDianPaperPresenter = new KaoDianPaperPresenter(this);
        }
        kaoDianPaperPresenter.load(UserSession.getUserId(), lanmuId);
    }

    @OnClick({R.id.paper_start_button, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Unlike onBackPressed, this branch does not finish when deletePaper is started; the
            // screen stays open until onDeleteAppPaperLoaded finishes it.
            case R.id.top_title_back:
                /*返回*/
                if (shouldSaveOnExit()) {
                    exitHelper.deletePaper(paperId);
                } else {
                    ExamStateHelper.reset();
                    finish();
                }
                break;
            case R.id.paper_start_button:
                /*开始答题*/
                resumeDati();
                break;
        }

    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean zyBaseHttpBean) {
        if (zyBaseHttpBean instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean paperBean = (ZYPaperQuestionListBean) zyBaseHttpBean;
            // Reset so that a second load does not keep counting from the previous total.
            questionIndex = 0;
            int bigIndex = 0;
            // bigIndex counts every top-level question, and questionIndex counts numbered items.
            // Example: types [1, 16 with 3 subs, 8] give big 0/index 0, then subs big 1/index 1..3
            // with anliIndex 0..2, then type 8 gets nothing; the final questionIndex is 4.
            for (int i = 0; i < paperBean.getQuestions().size(); i++) {
                QuestionsBean question = paperBean.getQuestions().get(i);
                // sbjType must be numeric text, because Integer.parseInt throws
                // NumberFormatException otherwise.
                int sbjType = Integer.parseInt(question.getSbjType());
                if (sbjType <= 5) {
                    question.setBigIndex(bigIndex);
                    question.setIndex(questionIndex);
                    questionIndex++;
                } else if (sbjType == 16 || sbjType == 17) {      //案例题
                    List<QuestionsBean.SbjSubContentListBean> caseQuestionList = question.getSbjSubContentList();
                    if (caseQuestionList != null && caseQuestionList.size() > 0) {
                        for (int j = 0; j < caseQuestionList.size(); j++) {
                            caseQuestionList.get(j).setBigIndex(bigIndex);
                            caseQuestionList.get(j).setIndex(questionIndex);

                            caseQuestionList.get(j).setAnliIndex(j);
                            // The parent case question is overwritten on each pass, so it ends
                            // with its last sub-question's index.
                            question.setBigIndex(bigIndex);
                            question.setIndex(questionIndex);
                            questionIndex++;
                        }
                    } else {
                        // A case question without sub-questions counts as one numbered item.
                        question.setBigIndex(bigIndex);
                        question.setIndex(questionIndex);
                        questionIndex++;
                    }
                }
                // This runs even for types that neither branch matched, so those types use up a
                // bigIndex but no index.
                bigIndex++;
            }
            if (!TextUtils.isEmpty(timeLimit)) {
                // timeLimit comes from initData or onKaoDianPaperLoaded; Float.valueOf throws if
                // it is not numeric.
                paperBean.setTimeLimit(Float.valueOf(timeLimit));
            }
            // Stores the numbered list in the shared singleton, so it can be used outside this
            // activity.
            PaperAnswerManager.getInstance().setPaperQuestionList(paperBean);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean kaoDianPaperBean) {
        // The result must be the exact string "true".
        if (kaoDianPaperBean.getResult().equals("true")) {
            if (kaoDianPaperBean.getData() != null) {
                // An empty paperId is treated as a broken paper and stops here.
                if (!TextUtils.isEmpty(kaoDianPaperBean.getData().getPaperId())) {
                    timeLimit = kaoDianPaperBean.getData().getKaoShiTime();
                    mPaperTypeView.setText(kaoDianPaperBean.getData().getLanMuName());
                    paperId = Integer.parseInt(kaoDianPaperBean.getData().getPaperId());
                    mPaperCountView.setText(kaoDianPaperBean.getData().getZongTiShu() + "道");
                    mTimeView.setText(timeLimit + "分钟");
                    mManFenView.setText("满分" + kaoDianPaperBean.getData().getManFen() + "，合格" + kaoDianPaperBean.getData().getHeGeFen() + "分");
                    manFen = kaoDianPaperBean.getData().getManFen();
                    String paperDec = kaoDianPaperBean.getData().getPaperDec();
                    if (!TextUtils.isEmpty(paperDec)) {
                        paperMPaperDec.setText(paperDec.replace("<HH>", "\n"));
                    }
                    // This must run after paperId is assigned above, because loadPaper checks
                    // paperId > 0.
                    loadPaper();
                } else {
                    ToastUtils.show("试卷出错，请联系班主任");
                }
            } else {
                ToastUtils.show(kaoDianPaperBean.getErrMsg());
            }
        } else {
            ToastUtils.show(kaoDianPaperBean.getErrMsg());
        }
    }

    /**
     * Hands every loaded value to ZYDatiActivity and closes this screen, so pressing back from
     * answering does not return here.
     */
    private void resumeDati() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", subjectName);
        intent.putExtra("key_paper_type", paperType);
        // This is always 2, whatever value the mode field was given.
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_tixing", timeLimit);
        intent.putExtra("key_manfen", manFen);
        intent.putExtra("key_index", questionIndex);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the same extras as resumeDati, but with key_redo 0 and without key_index.
     */
    private void startDati() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", subjectName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_tixing", timeLimit);
        intent.putExtra("key_manfen", manFen);
        startActivity(intent);
        finish();
    }


    /**
     * Sends key_redo 1 without key_tixing or key_index.
     */
    private void startRedoDati() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", subjectName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_manfen", manFen);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes the screen in both branches, after deletePaper has been started.
        if (shouldSaveOnExit()) {
            exitHelper.deletePaper(paperId);
        } else {
            ExamStateHelper.reset();
        }
        super.onBackPressed();
    }

    /**
     * Tagged loads are ignored by this screen.
     */
    @Override
    public void onBeanLoadedWithTag(Object tag, ZYBaseHttpBean zyBaseHttpBean) {

    }

    @Override
    public void onDeleteAppPaperLoaded(ZYDeleteAppPaperBean callbackBean) {
        ExamStateHelper.reset();
        finish();
    }

    /**
     * 离开时是否要先处理试卷信息
     * <p>
     * 类型 3、4 直接退出，其余类型需要处理
     */
    private boolean shouldSaveOnExit() {
        if (paperType == 2) {
            return true;
        } else if (paperType == 4) {
            return false;
        } else if (paperType == 3) {
            return false;
        }
        // Type 1 and any value outside 1 to 4 fall through to here.
        return true;
    }
}
