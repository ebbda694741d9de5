/*
 * Fills one group's five-column grid of question numbers on the answer sheet. For each cell,
 * bindItem shows the question's one-based number. It then sets the selected state and one of three
 * backgrounds (right, wrong or normal) from viewMode, the question's sbjType, whether its answer
 * was viewed, and how lastAnswer compares with answer. A click hands the question and its indices
 * to the AnswerChangeListener, and sbjType 16 and 17 also pass index and anliIndex. paperType and
 * viewMode come from the group adapter and have no setters.
 */
package com.zalronix.zyys.datika;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.listener.subject.AnswerChangeListener;
import com.zalronix.zyys.httpbean.QuestionsBean;

import java.util.List;

/**
 * 答题卡二级适配器
 */
public class DatikaQuestionAdapter extends RecyclerView.Adapter {
    private List<QuestionsBean> questions;
    private Context context;
    /**
     * May stay null, in which case clicks do nothing.
     */
    private AnswerChangeListener listener;
    //判断是否是自适应答题卡
    private int paperType;
    //判断做题模式（是背题模式还是做题模式）
    private int viewMode;

    public DatikaQuestionAdapter(Context context, List<QuestionsBean> questions, int paperType, int viewMode) {
        this.context = context;
        this.questions = questions;
        //判断是否是自适应答题卡
        this.paperType = paperType;
        //判断做题模式（是背题模式还是做题模式）
        this.viewMode = viewMode;
    }

    //点击题目的回调
    public void setClickListener(AnswerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public DatikaQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null question list gives an empty grid.
        return questions == null ? 0 : questions.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DatikaQuestionHolder) holder, position);
    }

    //创建答题卡二级容器
    public DatikaQuestionHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        return new DatikaQuestionHolder(view);
    }

    //绑定答题卡二级条目
    @SuppressLint("SetTextI18n")

    public void bindItem(DatikaQuestionHolder holder, int position) {
        // Each bind rewrites the text, selected state, background and click listener, so a
        // recycled cell keeps nothing from its previous question.
        QuestionsBean questionsBean = questions.get(position);
        // Turns the zero-based index into a one-based label: index 0 shows "1" and index 9 shows
        // "10".
        holder.numberView.setText("" + (questionsBean.getIndex() + 1));
        // sbjType must be a decimal integer string; null or any other text makes parseInt throw
        // NumberFormatException. That is why the equals checks below never see null.
        int type = Integer.parseInt(questionsBean.getSbjType());
        String answer = questionsBean.getAnswer();//正确答案
        String myAnswer = questionsBean.getLastAnswer();//用户答案

        //先统一设置选中样式
        if(questionsBean.getSbjType().equals("16") || questionsBean.getSbjType().equals("17") || questionsBean.getSbjType().equals("2") || questionsBean.getSbjType().equals("4") ){
            //案例题 是否选中需要读取questionsBean的HasViewAnswer信息
            if (viewMode == 1) {
                //背题模式
                if (questionsBean.isHasViewAnswer()) {
                    // In viewMode 1, types 16, 17, 2 and 4 are marked selected only once their
                    // answer has been viewed, whatever lastAnswer holds.
                    holder.numberView.setSelected(true);
                } else {
                    holder.numberView.setSelected(false);
                }
            } else {
                //做题模式（做题模式、考试模式、错题模式）
                holder.numberView.setSelected(!TextUtils.isEmpty(myAnswer));
            }
        } else {
            // Types other than 16, 17, 2 and 4 are selected whenever lastAnswer is non-empty, in
            // every viewMode. The four listed types follow the same rule outside viewMode 1.
            holder.numberView.setSelected(!TextUtils.isEmpty(myAnswer));
        }

        //拿到控件改变背景色
        if (viewMode == 1) {
            //背题模式
            //案例题 查看答案的时候改颜色
            if (questionsBean.getSbjType().equals("16") || questionsBean.getSbjType().equals("17") || questionsBean.getSbjType().equals("2") || questionsBean.getSbjType().equals("4") ) {
                // In viewMode 1 the four listed types keep the normal background until their
                // answer has been viewed. After that, a non-empty lastAnswer equal to answer gives
                // right, any other non-empty one gives wrong, and an empty one gives normal.
                if (questionsBean.isHasViewAnswer()) {
                    if (!TextUtils.isEmpty(myAnswer)) {
                        // The comparison is exact and case-sensitive, and a null answer makes
                        // every non-empty lastAnswer count as wrong. For example, answer "AB" with
                        // lastAnswer "AB" gives right, while "BA" gives wrong.
                        if (myAnswer.equals(answer)) {
                            holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);//正确答案底色
                        } else {
                            holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);//错误答案底色
                        }
                    } else {
                        holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);//无答案底色
                    }
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);//无答案底色
                }
            } else {
                // In viewMode 1, types outside the four listed ones are coloured the same way as
                // in the other view modes below.
                if (!TextUtils.isEmpty(myAnswer)) {
                    //判断题类型
                    if (type == 5) {
                        // sbjType 5 with any non-empty lastAnswer gets the right background
                        // without comparing it to answer.
                        holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);//正确答案底色
                    } else if (myAnswer.equals(answer)) {
                        holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);//正确答案底色
                    } else {
                        holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);//错误答案底色
                    }
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);//无答案底色
                }
            }
        } else {
            //做题模式
            //改颜色
            if (!TextUtils.isEmpty(myAnswer)) {
                //判断题类型
                if (type == 5) {
                    // In any viewMode other than 1, every type, including 16, 17, 2 and 4, is
                    // coloured from lastAnswer alone. Type 5 is right whenever it has an answer,
                    // and other types are compared with answer. Example: type 1 with answer "A"
                    // and lastAnswer "C" gives wrong.
                    holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);//正确答案底色
                } else if (myAnswer.equals(answer)) {
                    holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);//正确答案底色
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);//错误答案底色
                }
            } else {
                holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);//无答案底色
            }
        }


        //点击每一个题目的回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures this bean and its parsed type at bind time. The listener
                // field is read only when the cell is clicked, so a later setClickListener still
                // applies to cells already bound.
                if (listener != null) {
                    // The paperType == 2 branch and the other branch make the same calls, so only
                    // the type decides the arguments.
                    if (paperType == 2) {//即是自适应试卷的时候
                        if (type == 16 || type == 17) {
                            //案例题，多位bigindex与一维index
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), questionsBean.getIndex(),questionsBean.getAnliIndex());
                        } else {
                            // Types other than 16 and 17 pass 0 for both the index and anliIndex
                            // arguments; the bean and its bigIndex still go through.
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), 0, 0);
                        }
                    } else {//非自适应试卷时
                        if (type == 16 || type == 17) {
                            //案例题，多位bigindex与一维index
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), questionsBean.getIndex(),questionsBean.getAnliIndex());
                        } else {
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), 0, 0);
                        }
                    }
                }
            }
        });
    }

    //答题卡二级容器
    public class DatikaQuestionHolder extends RecyclerView.ViewHolder {
        TextView numberView;

        public DatikaQuestionHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
