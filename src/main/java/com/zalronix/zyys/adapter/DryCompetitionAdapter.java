/*
 * Lists exam papers in a RecyclerView and starts ZYPaperDetailActivity for the tapped one. Each
 * bind formats a one-line summary from the paper's counts and captures the paper in its click
 * handler. The handler passes the paper, the adapter's paper type and the subject ID as intent
 * extras.
 */
package com.zalronix.zyys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYPaperDetailActivity;
import com.zalronix.zyys.httpbean.ZYDryCompeBeanExanListBean;

import java.util.List;

/**
 * Paper rows (name; count, full marks, time). A tap opens the paper's detail screen: 模考大赛 papers (type 4) by
 * default, or the given paper type and subject (历年真题).
 */
public class DryCompetitionAdapter extends RecyclerView.Adapter<DryCompetitionAdapter.Holder> {

    private final List<ZYDryCompeBeanExanListBean.DataBean> data;
    private final Context context;
    private final int paperType;
    private final int lanmuId;

    public DryCompetitionAdapter(List<ZYDryCompeBeanExanListBean.DataBean> data, Context context) {
        // Without a paper type or subject, type 4 and subject ID 0 are sent.
        this(data, context, 4, 0);
    }

    public DryCompetitionAdapter(List<ZYDryCompeBeanExanListBean.DataBean> data, Context context,
                                 int paperType, int lanmuId) {
        this.data = data;
        this.context = context;
        this.paperType = paperType;
        this.lanmuId = lanmuId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ZYDryCompeBeanExanListBean.DataBean paper = data.get(position);
        holder.name.setText(paper.getPaperName());
        // For example, 100 questions, 150 marks and 120 minutes read 共100题 · 满分150分 · 120分钟.
        holder.info.setText("共" + paper.getAllCount() + "题 · 满分" + paper.getManFen() + "分 · " + paper.getTime() + "分钟");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZYPaperDetailActivity.class);
                intent.putExtra("key_paper_type", paperType);
                // The paper bean itself goes into the intent, so it must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("key_paperbean", paper);
                intent.putExtra("key_lanmuid", lanmuId);
                // Mode 1 is sent for every paper from this list.
                intent.putExtra("key_mode", 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must not be null; ZYYearTopicActivity passes null in place of an adapter when a
        // reply has no data.
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_paper_name);
            info = itemView.findViewById(R.id.item_paper_info);
        }
    }
}
