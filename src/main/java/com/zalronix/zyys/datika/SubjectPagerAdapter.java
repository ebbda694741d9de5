/*
 * Feeds a ViewPager one page per sub-question of a single QuestionsBean, each page a
 * SubjectTypeView bound to that entry. destroyItem resets released pages and pools them, and
 * instantiateItem takes from that pool before creating new views, so page views are reused across
 * positions. The adapter is each page's OnAnswerSelectedListener. onAnswerChanged stores the
 * answer on the matching sub-question and, for sbjType 1 or 3, notifies the OnAnswerChangeListener
 * and asks it to save the answer, with the indices chosen by collectFlag. setPrimaryItem records
 * the page currently shown.
 */
package com.zalronix.zyys.datika;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalronix.zyys.R;
import com.zalronix.zyys.customview.SubjectTypeView;
import com.zalronix.zyys.customview.subject.BaseSubjectView;
import com.zalronix.zyys.listener.subject.OnAnswerChangeListener;
import com.zalronix.zyys.listener.subject.OnAnswerSelectedListener;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.utils.QuestionImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示题目的viewPager的adapter
 */

public class SubjectPagerAdapter extends PagerAdapter implements OnAnswerSelectedListener {
    /**
     * Starts as MODE_LIANXI, but the constructor overwrites it with its argument.
     */
    private QuestionPagerAdapter.PracticeMode practiceMode = QuestionPagerAdapter.PracticeMode.MODE_LIANXI;
    /**
     * Defaults to 3. instantiateItem passes it to every page it binds, so setPaperType reaches
     * only pages instantiated afterwards.
     */
    private int paperType = 3;
    private int displayMode;
    private String sourceId, sourceType;

    private Activity activity;
    private List<QuestionsBean.SbjSubContentListBean> subjectBeans;
    private OnAnswerChangeListener answerListener;

    /**
     * Pool of page views released by destroyItem; instantiateItem takes from its front first.
     */
    private ArrayList<SubjectTypeView> recycledViews = new ArrayList<>();
    /**
     * Only holds the view being released inside destroyItem.
     */
    private SubjectTypeView currentView;
    /**
     * Compared with "0" in onAnswerChanged to choose which indices go to saveAnswer, so it must
     * not be null there.
     */
    private final String collectFlag;
    private boolean showAnswer;
    private final QuestionsBean question;
    private int sourceMode;
    private int pageStyle;

    private QuestionImageLoader imageLoader;
    private String rightAnswerLabel;
    private String userAnswerLabel;
    private BaseSubjectView currentSubjectView;


    public SubjectPagerAdapter(QuestionsBean question, Activity activity, List<QuestionsBean.SbjSubContentListBean> subjectBeans, int displayMode,
                               QuestionPagerAdapter.PracticeMode practiceMode, String sourceId,
                               String sourceType, int sourceMode, String collectFlag, int style, boolean showAnswer) {
        this.activity = activity;
        this.subjectBeans = subjectBeans;
        this.question = question;
        this.practiceMode = practiceMode;
        this.sourceMode = sourceMode;
        this.sourceType = sourceType;
        this.displayMode = displayMode;
        this.collectFlag = collectFlag;
        this.sourceId = sourceId;
        pageStyle = style;
        this.showAnswer = showAnswer;
        recycledViews.clear();
        imageLoader = new QuestionImageLoader(this.activity);
        rightAnswerLabel = this.activity.getResources().getString(R.string.strRightAnswer);
        userAnswerLabel = this.activity.getResources().getString(R.string.strUserAnswer);
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        // The pager passes the object that instantiateItem returned for the page now shown, and
        // the cast requires that object to be a BaseSubjectView.
        currentSubjectView = (BaseSubjectView) object;
    }

    public BaseSubjectView getCurrentSubjectView() {
        // Null until the pager has set a primary item.
        return currentSubjectView;
    }

    public void setAnswerListener(OnAnswerChangeListener listener) {
        answerListener = listener;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return subjectBeans == null ? 0 : subjectBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup containerView, int position) {
        QuestionsBean.SbjSubContentListBean content = subjectBeans.get(position);
        View view;
        if (recycledViews.size() > 0) {
            // Reuses the earliest released view, which destroyItem already reset before pooling
            // it.
            view = recycledViews.remove(0);
        } else {
            view = new SubjectTypeView(activity);
            ((SubjectTypeView) view).setPaperType(paperType);
        }
        ((SubjectTypeView) view).setPaperType(paperType);
        //练习中的容器
        ((SubjectTypeView) view).setOnAnswerSelectedListener(this);
        // The tag joins the simple name QuestionPagerAdapter with the position; for example,
        // position 3 gives "QuestionPagerAdapter3".
        view.setTag(QuestionPagerAdapter.class.getSimpleName() + position);
        ((SubjectTypeView) view).bindSubject(question, content, displayMode, position, rightAnswerLabel, userAnswerLabel
                , imageLoader, practiceMode, sourceId, sourceType, sourceMode, null, collectFlag,pageStyle,showAnswer);

        // A pooled view may still be scrolled from its previous page, so it is moved back to the
        // top before being added.
        view.scrollTo(0, 0);
        containerView.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Only SubjectTypeView pages go into the pool; any other view is just removed.
        if (view instanceof SubjectTypeView) {

            currentView = (SubjectTypeView) view;
            currentView.reset();
            recycledViews.add(currentView);
        }
        container.removeView(view);
    }

    @Override
    public void onAnswerChanged(int position, String answer, String shouCangFlag) {
        // Out-of-range positions, such as -1 or getCount(), are ignored and nothing is stored.
        if (position < 0 || position >= subjectBeans.size()) {
            return;
        }
        QuestionsBean.SbjSubContentListBean subjectBean = subjectBeans.get(position);
        // The answer, even an empty one, is stored before any flag check, so every in-range call
        // updates the bean.
        subjectBean.setLastAnswer(answer);
        // A shouCangFlag of "0" stops after storing the answer, and a null flag would throw here.
        if (!shouCangFlag.equals("0")) {
            // An empty answer is stored but not reported or saved.
            if (TextUtils.isEmpty(answer)) {
                return;
            }

            // sbjType must parse as an integer here, and only types 1 and 3 go on to the listener.
            int subjectType = Integer.parseInt(subjectBean.getSbjType());
            // 判断题类型
            if ((subjectType == 1) || (subjectType == 3)) {
                // 保存数据
                if (answerListener != null) {
                    // onChoiceAnswered is called first, then saveAnswer, which gets the page
                    // position as a string; for example, position 2 becomes "2".
                    answerListener.onChoiceAnswered(position);
                    if (collectFlag.equals("0")) {
                        // A collectFlag of "0" saves with the question's shouCang big index and
                        // the sub-question's shouCangIndex; any other flag uses bigIndex and
                        // index.
                        answerListener.saveAnswer(question.getShouCangBigIndex(), subjectBean.getShouCangIndex(), subjectBean.getAnliIndex(), position + "");
                    } else {
                        answerListener.saveAnswer(question.getBigIndex(), subjectBean.getIndex(), subjectBean.getAnliIndex(), position + "");
                    }
                }
            }
        }

    }
}
