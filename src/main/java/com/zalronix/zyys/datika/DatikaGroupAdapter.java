/*
 * Builds the outer list of the answer sheet: one row per DatikaBean, each showing a title and a
 * nested five-column grid of its questions. bindGroupHolder makes a fresh DatikaQuestionAdapter
 * for every bound row and passes down paperType, viewMode and the click listener. Those values
 * therefore reach a grid only when its row is bound. Clicks on a question cell go from the inner
 * adapter straight to the AnswerChangeListener.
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
public class DatikaGroupAdapter extends RecyclerView.Adapter {
    private List<DatikaBean> datikaList;
    private Context context;
    //判断是否是自适应答题卡
    private int paperType;
    //判断做题模式（是背题模式还是做题模式）
    private int viewMode;
    /**
     * Null until setClickListener is called, and handed as it is to every inner adapter.
     */
    private AnswerChangeListener listener;

    public DatikaGroupAdapter(Context context, List<DatikaBean> list,int paperType,int viewMode) {
        this.context = context;
        datikaList = list;
        //判断是否是自适应答题卡
        this.paperType = paperType;
        //判断做题模式（是背题模式还是做题模式）
        this.viewMode=viewMode;
    }

    //点击题目的回调
    public void setClickListener(AnswerChangeListener listener) {
        // The listener is copied into each inner adapter when its row binds, so call this before
        // rows are bound. Rows bound earlier keep whatever listener they got then, possibly null.
        this.listener = listener;
    }

    @Override
    public DatikaGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list shows no groups.
        return datikaList == null ? 0 : datikaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder((DatikaGroupHolder) holder, position);
    }

    //创建答题卡一级容器
    public DatikaGroupHolder createGroupHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // parent RecyclerView and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, parent, false);
        return new DatikaGroupHolder(view);
    }

    //绑定答题卡一级条目，内部使用二级适配器
    public void bindGroupHolder(DatikaGroupHolder holder, int position) {
        //查询title
        DatikaBean bean = datikaList.get(position);
        //查询item集合
        List<QuestionsBean> questionList = bean.getQuestionList();
        //设置标题
        holder.titleView.setText(bean.getName());
        //设置适配器
        DatikaQuestionAdapter adapter = new DatikaQuestionAdapter(context, questionList,paperType,viewMode);
        // A new inner adapter is built on every bind, so a recycled row never shows the previous
        // group's questions. The question list is the one held by the DatikaBean.
        adapter.setClickListener(listener);
        // The item animator is also replaced on every bind, and nested scrolling is turned off for
        // the inner grid.
        holder.recyclerView.setAdapter(adapter);
        //设置动画
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置禁止嵌套滑动
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    //答题卡一级容器
    public class DatikaGroupHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;

        public DatikaGroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_datika_subject_type_name);
            // The grid's layout manager is attached once, when the holder is created, so rebinding
            // only swaps the adapter.
            recyclerView = itemView.findViewById(R.id.item_datika_recyclerview);
            //二级布局使用五列、垂直方向的瀑布流网格布局
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
