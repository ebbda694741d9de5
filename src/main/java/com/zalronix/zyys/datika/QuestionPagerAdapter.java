/*
 * Builds one pager page per QuestionsBean and records the answers given on plain pages.
 * instantiateItem chooses the page kind by whether the question has sub-content. A question with
 * sub-content gets a stem list and a nested pager, and its SubjectPagerAdapter receives this
 * adapter's answer listener. A question without it gets a SubjectTypeView that reports back
 * through onAnswerChanged. Case pages copy the listener when they are built, so setAnswerListener
 * has to come before the pages exist; plain pages read the field each time an answer arrives.
 */
package com.zalronix.zyys.datika;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalronix.zyys.R;
import com.zalronix.zyys.customview.SubjectTypeView;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.listener.subject.OnAnswerChangeListener;
import com.zalronix.zyys.listener.subject.OnAnswerSelectedListener;
import com.zalronix.zyys.utils.QuestionImageLoader;

import java.util.List;

/**
 * The pages of a paper, one per question. A case (16/17) shows its stem above a pager of its sub-questions
 * (SubjectPagerAdapter); any other question is one SubjectTypeView, whose answers are kept here.
 */
public class QuestionPagerAdapter extends PagerAdapter implements OnAnswerSelectedListener {

    /**
     * 练习: the right answer shows as soon as a question is answered; 考试: only in the analysis.
     */
    public enum PracticeMode {
        MODE_LIANXI, MODE_KAOSHI
    }

    private final Activity activity;
    private final List<QuestionsBean> questions;
    private final int displayMode;
    private final PracticeMode practiceMode;
    private final String collectFlag;
    private final boolean showAnswer;
    private final QuestionImageLoader imageLoader;
    /**
     * Nested pagers keyed by page position; an entry exists only while that page is instantiated.
     */
    private final SparseArray<ViewPager> subPagers = new SparseArray<>();
    /**
     * May stay null; onAnswerChanged then stores the answer on the bean and saves nothing.
     */
    private OnAnswerChangeListener answerListener;

    public QuestionPagerAdapter(Activity activity, List<QuestionsBean> questions, int displayMode,
                                PracticeMode practiceMode, String collectFlag, boolean showAnswer) {
        this.activity = activity;
        this.questions = questions;
        this.displayMode = displayMode;
        this.practiceMode = practiceMode;
        this.collectFlag = collectFlag;
        this.showAnswer = showAnswer;
        // One loader is shared by every stem list and every SubjectTypeView built here.
        imageLoader = new QuestionImageLoader(activity);
    }

    public void setAnswerListener(OnAnswerChangeListener listener) {
        answerListener = listener;
    }

    /**
     * The sub-question pager of the case on page position, or null (no case, or the page is not built).
     */
    public ViewPager getSubPager(int position) {
        return subPagers.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionsBean question = questions.get(position);
        List<QuestionsBean.SbjSubContentListBean> subs = question.getSbjSubContentList();
        View page;
        // Any non-empty sub-content list makes the page a case, whatever the question's type; a
        // null or empty list falls through to a single-question view.
        if (subs != null && subs.size() > 0) {
            page = LayoutInflater.from(activity).inflate(R.layout.item_dati_case_page, container, false);
            RecyclerView stem = page.findViewById(R.id.dati_case_content);
            stem.setLayoutManager(new LinearLayoutManager(activity));
            stem.setAdapter(new AnswerListAdapter(activity, imageLoader, question.getSbjContentList()));
            ViewPager pager = page.findViewById(R.id.dati_case_viewpager);
            SubjectPagerAdapter adapter = new SubjectPagerAdapter(question, activity, subs, displayMode, practiceMode,
                    null, null, 0, collectFlag, 0, showAnswer);
            adapter.setAnswerListener(answerListener);
            pager.setAdapter(adapter);
            // Stored under this position so getSubPager can reach the nested pager; a rebuilt page
            // replaces the entry.
            subPagers.put(position, pager);
        } else {
            SubjectTypeView view = new SubjectTypeView(activity);
            // The adapter hears plain pages itself, so their answers pass through onAnswerChanged
            // below.
            view.setOnAnswerSelectedListener(this);
            view.bindSubject(question, null, displayMode, position, activity.getString(R.string.strRightAnswer),
                    activity.getString(R.string.strUserAnswer), imageLoader, practiceMode, null, null, 0, null,
                    collectFlag, 0, showAnswer);
            page = view;
        }
        // Tagged as SubjectPagerAdapter tags its pages: the simple name of this class plus the position.
        page.setTag(QuestionPagerAdapter.class.getSimpleName() + position);
        // The page must be in the container before it is returned, as PagerAdapter requires of
        // instantiateItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Without this, getSubPager would return a pager whose page is gone; for plain pages the
        // remove does nothing.
        subPagers.remove(position);
        container.removeView((View) object);
    }

    @Override
    public void onAnswerChanged(int position, String answer, String shouCangFlag) {
        QuestionsBean question = questions.get(position);
        // The answer is stored on the bean first, so it is kept even when nothing is saved below.
        question.setLastAnswer(answer);
        // Nothing is saved when the flag is "0", the answer is empty or null, or no listener is
        // set.
        if (shouCangFlag.equals("0") || TextUtils.isEmpty(answer) || answerListener == null) {
            return;
        }
        // The page position goes out as a string, so position 4 is sent as "4", after the bean's
        // big index, its index and 0.
        answerListener.saveAnswer(question.getBigIndex(), question.getIndex(), 0, position + "");
        String type = question.getSbjType();
        // Only types "1" and "3" also trigger onChoiceAnswered; every other type is only saved.
        if ("1".equals(type) || "3".equals(type)) {
            answerListener.onChoiceAnswered(position);
        }
    }
}
