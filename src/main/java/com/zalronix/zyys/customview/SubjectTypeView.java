/*
 * Renders one question page inside BaseSubjectView's ScrollView. The stem and explanation are
 * RecyclerViews fed by AnswerListAdapter, and the choices are inflated rows tagged with their
 * letters. bindSubject stores the question and modes and builds the rows. choose and the 确定 button
 * both lead to commit, which hands the answer to the listener, and refresh repaints selection,
 * colours and visibility from the stored state after each step. Apart from the unsent letters in
 * pending, the view shows the answer the bean reports as its last answer, never its own copy.
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.customview.subject.BaseSubjectView;
import com.zalronix.zyys.datika.AnswerListAdapter;
import com.zalronix.zyys.datika.QuestionPagerAdapter;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.listener.subject.OnAnswerSelectedListener;
import com.zalronix.zyys.utils.QuestionImageLoader;

import java.util.Arrays;
import java.util.List;

/**
 * One question (or one sub-question of a case): its stem, the choices A, B, C… and, for fill-in and short answers,
 * a text field. Single choices and 判断 take the tapped letter at once; multiple choices, fill-in and short answers
 * take the letters or the text on 确定. The chosen answer goes to the listener, which keeps it. The right answer and
 * the explanation show in analysis (display mode 3, or showAnswer), and in practice once the question is answered;
 * the answer is then fixed.
 */
public class SubjectTypeView extends BaseSubjectView {

    private final Activity activity;
    private final TextView typeView;
    private final RecyclerView contentView;
    private final LinearLayout choicesView;
    private final EditText inputView;
    private final TextView commitView;
    private final TextView resultView;
    private final RecyclerView explainView;

    private int paperType;
    private OnAnswerSelectedListener listener;
    private QuestionsBean question;
    private QuestionsBean.SbjSubContentListBean sub;
    private int position;
    private int displayMode;
    private QuestionPagerAdapter.PracticeMode practiceMode;
    private String collectFlag;
    private boolean showAnswer;
    private String rightLabel, userLabel;
    /**
     * The multiple-choice letters picked but not yet sent, always sorted and never null. For the
     * text types it only carries the last answer into the field on bind.
     */
    private String pending = "";

    public SubjectTypeView(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.view_subject_type, this, true);
        typeView = findViewById(R.id.subject_type_name);
        contentView = findViewById(R.id.subject_content);
        choicesView = findViewById(R.id.subject_choices);
        inputView = findViewById(R.id.subject_input);
        commitView = findViewById(R.id.subject_commit);
        resultView = findViewById(R.id.subject_result);
        explainView = findViewById(R.id.subject_explain);
        contentView.setLayoutManager(new LinearLayoutManager(activity));
        explainView.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is off so both lists take their full height and the outer ScrollView
        // alone scrolls the page.
        contentView.setNestedScrollingEnabled(false);
        explainView.setNestedScrollingEnabled(false);
        commitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 sends the collected letters, every other type the trimmed text. The
                // button shows only for types 2, 4 and 5 (see refresh), so for the text types an
                // empty field is sent as an empty answer.
                commit(type() == 2 ? pending : inputView.getText().toString().trim());
            }
        });
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setOnAnswerSelectedListener(OnAnswerSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * sub is null for a question of its own; for a case, the page of its sub-question at position.
     */
    public void bindSubject(QuestionsBean question, QuestionsBean.SbjSubContentListBean sub, int displayMode,
                            int position, String rightLabel, String userLabel, QuestionImageLoader imageLoader,
                            QuestionPagerAdapter.PracticeMode practiceMode, String sourceId, String sourceType,
                            int sourceMode, Object extra, String collectFlag, int style, boolean showAnswer) {
        this.question = question;
        this.sub = sub;
        this.position = position;
        this.displayMode = displayMode;
        this.practiceMode = practiceMode;
        this.collectFlag = collectFlag;
        this.showAnswer = showAnswer;
        this.rightLabel = rightLabel;
        this.userLabel = userLabel;
        // For a sub-question the title gives its place in the case: position 1 in a case of 3
        // reads 第2小题（共3题）.
        typeView.setText(sub == null ? question.getSbjTypeName()
                : "第" + (position + 1) + "小题（共" + question.getSbjSubContentList().size() + "题）");
        // Sub-question pages hide the stem, though its adapter is still set. The explanation
        // always comes from the question, even on a sub-question page.
        contentView.setVisibility(sub == null ? VISIBLE : GONE);
        contentView.setAdapter(new AnswerListAdapter(activity, imageLoader, question.getSbjContentList()));
        explainView.setAdapter(new AnswerListAdapter(activity, imageLoader, question.getExplainList()));
        List<QuestionsBean.AnswerList> choices = question.getSbjChoice();
        // Types 4 and 5 get no choice rows, and neither does a missing choice list. Letters follow
        // the index, so the third choice is C. Rows are only added here, so reset must run before
        // each rebind.
        int count = type() == 4 || type() == 5 || choices == null ? 0 : choices.size();
        for (int i = 0; i < count; i++) {
            final String letter = String.valueOf((char) ('A' + i));
            TextView choice = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_dati_choice, choicesView, false);
            choice.setText(letter + ". " + choices.get(i).getQContent());
            // The tag is how refresh finds each row's letter again.
            choice.setTag(letter);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(letter);
                }
            });
            choicesView.addView(choice);
        }
        // Restores a saved answer. A revisited multiple choice shows its letters again, and a text
        // question gets its text back in the field. For other types pending is set but never read.
        pending = TextUtils.isEmpty(lastAnswer()) ? "" : lastAnswer();
        inputView.setText(type() == 4 || type() == 5 ? pending : "");
        refresh();
    }

    @Override
    public void reset() {
        choicesView.removeAllViews();
        inputView.setText("");
        pending = "";
        question = null;
        sub = null;
    }

    /**
     * The code comes from the sub-question on a case page, otherwise from the question. An empty
     * code counts as 1, and a non-numeric one makes parseInt throw NumberFormatException.
     */
    private int type() {
        String type = sub == null ? question.getSbjType() : sub.getSbjType();
        return TextUtils.isEmpty(type) ? 1 : Integer.parseInt(type);
    }

    private String lastAnswer() {
        return sub == null ? question.getLastAnswer() : sub.getLastAnswer();
    }

    /**
     * The result shows when showAnswer is set or the display mode is 3. It also shows in practice
     * mode once a last answer exists. Because && binds tighter than ||, the last-answer check
     * applies only to practice mode.
     */
    private boolean showsResult() {
        return showAnswer || displayMode == 3
                || practiceMode == QuestionPagerAdapter.PracticeMode.MODE_LIANXI && !TextUtils.isEmpty(lastAnswer());
    }

    private void choose(String letter) {
        // Once the result shows, taps change nothing, which is what fixes the answer.
        if (showsResult()) {
            return;
        }
        // Every type other than 2 sends the tapped letter at once. In practice mode that answer
        // then turns the result on, provided the listener stored it as the last answer.
        if (type() != 2) {
            commit(letter);
            return;
        }
        // Each tap toggles a letter and the string is sorted again. Taps C then A give AC, and
        // another tap on A leaves C, so tap order never matters.
        pending = pending.contains(letter) ? pending.replace(letter, "") : pending + letter;
        char[] letters = pending.toCharArray();
        Arrays.sort(letters);
        pending = new String(letters);
        refresh();
    }

    private void commit(String answer) {
        // The same guard as in choose, covering the 确定 path as well.
        if (showsResult()) {
            return;
        }
        if (listener != null) {
            // position tells the listener which page or sub-question the answer belongs to; an
            // empty text is sent unchanged.
            listener.onAnswerChanged(position, answer, collectFlag);
        }
        // refresh reads lastAnswer again, so the new answer shows only if the listener has already
        // written it into the bean.
        refresh();
    }

    private void refresh() {
        boolean result = showsResult();
        String answer = sub == null ? question.getAnswer() : sub.getAnswer();
        // While a multiple choice is still open, the unsent pending letters are highlighted. In
        // every other case, including all other types, the saved answer is shown.
        String chosen = type() == 2 && !result ? pending : lastAnswer();
        chosen = chosen == null ? "" : chosen;
        for (int i = 0; i < choicesView.getChildCount(); i++) {
            View choice = choicesView.getChildAt(i);
            String letter = (String) choice.getTag();
            // Selection works by containment: chosen AC selects rows A and C.
            choice.setSelected(chosen.contains(letter));
            if (!result) {
                choice.setBackgroundResource(R.drawable.item_datika_subject_bg);
            } else if (answer != null && answer.contains(letter)) {
                choice.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
            } else {
                choice.setBackgroundResource(chosen.contains(letter) ? R.drawable.item_dati_choice_wrong_bg
                        : R.drawable.item_dati_choice_normal_bg);
            }
        }
        boolean input = type() == 4 || type() == 5;
        inputView.setVisibility(input ? VISIBLE : GONE);
        inputView.setEnabled(!result);
        // 确定 is needed only where a tap does not send the answer: multiple choice and the two text
        // types, and only until the result shows.
        commitView.setVisibility(!result && (input || type() == 2) ? VISIBLE : GONE);
        resultView.setVisibility(result ? VISIBLE : GONE);
        explainView.setVisibility(result ? VISIBLE : GONE);
        // The text is set even while hidden, so it is ready once the result turns on. An empty
        // chosen answer reads 未作答.
        resultView.setText(rightLabel + answer + "\n" + userLabel + (TextUtils.isEmpty(chosen) ? "未作答" : chosen));
    }
}
