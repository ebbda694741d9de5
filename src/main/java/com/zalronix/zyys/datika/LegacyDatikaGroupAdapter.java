/*
 * Same outer answer-sheet list as DatikaGroupAdapter, but without viewMode: one titled row per
 * DatikaBean, each with a five-column vertical staggered grid backed by a
 * LegacyDatikaQuestionAdapter. Because there is no viewMode, its cells show only a selected state,
 * with no right or wrong colouring. paperType and the click listener are handed to each inner
 * adapter when its row is bound.
 */
package com.zalronix.zyys.datika;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.listener.subject.AnswerChangeListener;
import com.zalronix.zyys.httpbean.DatikaBean;
import com.zalronix.zyys.httpbean.QuestionsBean;

import java.util.List;

/**
 * 答题卡适配器
 */
public class LegacyDatikaGroupAdapter extends RecyclerView.Adapter {
    /**
     * Null until setClickListener runs, and copied into each inner adapter when its row binds.
     */
    private AnswerChangeListener listener;
    private List<DatikaBean> datikaList;
    private Context context;
    //判断是否是自适应答题卡
    private int paperType;

    public LegacyDatikaGroupAdapter(Context context, List<DatikaBean> list, int paperType) {
        this.context = context;
        datikaList = list;
        //判断是否是自适应答题卡
        this.paperType = paperType;
    }

    //点击题目的回调
    public void setClickListener(AnswerChangeListener listener) {
        // Rows already bound keep the listener they were built with, so set this before the list
        // binds its rows.
        this.listener = listener;
    }

    @Override
    public LegacyDatikaGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list gives no groups.
        return datikaList == null ? 0 : datikaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder((LegacyDatikaGroupHolder) holder, position);
    }

    //创建答题卡一级容器
    public LegacyDatikaGroupHolder createGroupHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent supply the layout params and leaves attaching the row
        // to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, parent, false);
        return new LegacyDatikaGroupHolder(view);
    }

    //绑定答题卡一级条目，内部使用二级适配器
    public void bindGroupHolder(LegacyDatikaGroupHolder holder, int position) {
        //查询title
        DatikaBean bean = datikaList.get(position);
        //查询item集合
        List<QuestionsBean> questionList = bean.getQuestionList();
        //设置标题
        holder.titleView.setText(bean.getName());
        //设置适配器
        LegacyDatikaQuestionAdapter adapter = new LegacyDatikaQuestionAdapter(context, questionList, paperType);
        // A fresh inner adapter on every bind means a recycled row shows only this group's
        // questions. The item animator is also replaced on each bind.
        adapter.setClickListener(listener);
        holder.recyclerView.setAdapter(adapter);
        //设置动画
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置禁止嵌套滑动
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    //答题卡一级容器
    public class LegacyDatikaGroupHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;

        public LegacyDatikaGroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_datika_subject_type_name);
            recyclerView = itemView.findViewById(R.id.item_datika_recyclerview);
            // The layout manager is set once per holder, five spans wide and vertical, so
            // rebinding only swaps the adapter.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
