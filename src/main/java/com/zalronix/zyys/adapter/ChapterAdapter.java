/*
 * Lists chapter names in a RecyclerView and reports taps by position to an optional listener set
 * after construction. The listener is read at click time, so it may be set or replaced after rows
 * are bound.
 */
package com.zalronix.zyys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.httpbean.ZYZhangJieExamListBean;

import java.util.List;

/**
 * Chapter rows (bigZhangJieName); a tap reports the row's position. The list is the caller's own, so
 * notifyDataSetChanged shows its changes.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<ZYZhangJieExamListBean.DataBean> list;
    private OnItemClickListener listener;

    public ChapterAdapter(Context context, List<ZYZhangJieExamListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(list.get(position).getBigZhangJieName());
        // The position is read from the holder when clicked, not captured at bind, so it follows
        // items that have moved.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the chapters load.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_chapter_name);
        }
    }
}
