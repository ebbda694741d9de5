/*
 * Binds message titles to a RecyclerView and reports taps to a MessageItemListener. setEditState
 * swaps all rows between normal and editing and redraws them; the check box is visible only while
 * editing and always shows the item's select flag. The click handler reads editState at tap time,
 * so a row bound before the switch still acts by the new state.
 */
package com.zalronix.zyys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.httpbean.ZYMessageList;

import java.util.List;

/**
 * The rows of a message or news list: the title, with a check box while editing. A tap selects
 * the row while editing and opens it otherwise.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {

    private final Context context;
    private final List<ZYMessageList.DataBean.ZiXunListBean> list;
    private MessageItemListener listener;
    /** 0 normal, 1 editing. */
    private int editState;

    public MessageListAdapter(Context context, List<ZYMessageList.DataBean.ZiXunListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setMessageItemListener(MessageItemListener listener) {
        this.listener = listener;
    }

    public void setEditState(int editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ZYMessageList.DataBean.ZiXunListBean item = list.get(position);
        holder.title.setText(item.getBiaoTi());
        holder.check.setVisibility(editState == 1 ? View.VISIBLE : View.GONE);
        // The box reflects isSelect even when hidden, so the listener must flip the flag and
        // refresh the rows for a tap to show.
        holder.check.setChecked(item.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored in both states.
                if (listener == null) {
                    return;
                }
                if (editState == 1) {
                    // The list is passed along so the listener can change the tapped item's flag
                    // itself.
                    listener.toggleItemSelection(holder.getAdapterPosition(), list);
                } else {
                    // Outside editing, only the position is reported, and opening the item is left
                    // to the listener.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_message_title);
            check = itemView.findViewById(R.id.item_message_check);
        }
    }

    public interface MessageItemListener {
        void toggleItemSelection(int position, List<ZYMessageList.DataBean.ZiXunListBean> list);

        void onItemClick(int position);
    }
}
