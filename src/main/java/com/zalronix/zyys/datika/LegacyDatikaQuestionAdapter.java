/*
 * Fills one group's grid of question numbers for LegacyDatikaGroupAdapter. For each cell, bindItem
 * writes the one-based number and marks the cell selected when the question has a non-empty
 * lastAnswer. It then installs a click handler that reports the question and its indices to the
 * AnswerChangeListener. No background is set here, so cells keep whatever background the item
 * layout gives them.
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
public class LegacyDatikaQuestionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QuestionsBean> questions;
    /**
     * Read only in the click handler, where both of its branches behave the same.
     */
    private int paperType;
    /**
     * Read when a cell is clicked, so changing it also affects cells already bound. If it is null,
     * clicks do nothing.
     */
    private AnswerChangeListener listener;

    public LegacyDatikaQuestionAdapter(Context context, List<QuestionsBean> questions, int paperType) {
        this.context = context;
        this.questions = questions;
        this.paperType = paperType;
    }

    //点击题目的回调
    public void setClickListener(AnswerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public LegacyDatikaQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return questions == null ? 0 : questions.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LegacyDatikaQuestionHolder) holder, position);
    }

    //创建答题卡二级容器
    public LegacyDatikaQuestionHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        return new LegacyDatikaQuestionHolder(view);
    }

    //绑定答题卡二级条目
    @SuppressLint("SetTextI18n")
    public void bindItem(LegacyDatikaQuestionHolder holder, int position) {
        // Every bind resets the text, selected state and click listener, so a recycled cell does
        // not keep its previous question's state.
        QuestionsBean questionsBean = questions.get(position);
        // The index is zero-based, so index 4 displays "5".
        holder.numberView.setText("" + (questionsBean.getIndex() + 1));
        // Parsed during binding so the click handler can compare ints; a null or non-numeric
        // sbjType throws NumberFormatException here.
        int type = Integer.parseInt(questionsBean.getSbjType());
        String myAnswer = questionsBean.getLastAnswer();//用户答案

        //先统一设置选中样式
        holder.numberView.setSelected(!TextUtils.isEmpty(myAnswer));

        //点击每一个题目的回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (listener != null) {
                    if (paperType == 2) {
                        // Types 16 and 17 report their index and anliIndex along with bigIndex.
                        // For example, a bean with bigIndex 2, index 7 and anliIndex 1 produces
                        // onQuestionClick(bean, 2, 7, 1).
                        if (type == 16 || type == 17) {
                            //案例题，多位bigindex与一维index
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), questionsBean.getIndex(), questionsBean.getAnliIndex());
                        } else {
                            // Other types report 0 for both index and anliIndex.
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), 0,0);
                        }
                    } else {
                        // Makes the same calls as the paperType == 2 branch above.
                        if (type == 16 || type == 17) {
                            //案例题，多位bigindex与一维index
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), questionsBean.getIndex(), questionsBean.getAnliIndex());
                        } else {
                            listener.onQuestionClick(questionsBean, questionsBean.getBigIndex(), 0,0);
                        }
                    }
                }
            }
        });
    }

    //答题卡二级容器
    public class LegacyDatikaQuestionHolder extends RecyclerView.ViewHolder {
        TextView numberView;

        public LegacyDatikaQuestionHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
