/*
 * Shows papers with wrong answers in a RecyclerView and reports every tap to one listener. The
 * editState field switches the rows between select mode, with a check box bound to the bean's
 * select flag, and normal mode, with a redo button; setEditState redraws all rows. Both the row
 * and the redo button go through select, which adds the current edit state and an exam mode, so
 * the listener decides what to do.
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
import com.zalronix.zyys.httpbean.ZYErrorSubject;

import java.util.List;

/**
 * 错题列表: one row per paper with wrong answers. In the edit state (1) each row shows its check and a tap selects
 * it; otherwise a tap views the wrong answers (examMode 1) and 重做 redoes the paper (examMode 0).
 */
public class ErrorSubjectAdapter extends RecyclerView.Adapter<ErrorSubjectAdapter.ErrorHolder> {

    private final Context context;
    private final List<ZYErrorSubject.DataBean> list;
    private int editState;
    private ErrorItemClickListener listener;

    public interface ErrorItemClickListener {
        void onItemSelected(int position, int isDel, int examMode, List<ZYErrorSubject.DataBean> list);
    }

    public ErrorSubjectAdapter(Context context, ZYErrorSubject subject) {
        this.context = context;
        // The reply's data list is kept as is; a null list shows as empty, but subject itself must
        // not be null.
        this.list = subject.getData();
    }

    public void setErrorItemClickListener(ErrorItemClickListener listener) {
        this.listener = listener;
    }

    public void setEditState(int editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    @Override
    public ErrorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ErrorHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final ErrorHolder holder, int position) {
        ZYErrorSubject.DataBean bean = list.get(position);
        holder.nameView.setText(bean.getPaperName());
        // Each paper must carry a non-null question list. A paper with 3 wrong questions reads 错题
        // 3 道.
        holder.infoView.setText("错题 " + bean.getSbjList().size() + " 道");
        holder.checkBox.setVisibility(editState == 1 ? View.VISIBLE : View.GONE);
        // The check box only shows the bean's flag; to change it, the listener must update
        // isSelect and refresh the rows.
        holder.checkBox.setChecked(bean.isSelect());
        holder.redoView.setVisibility(editState == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(holder.getAdapterPosition(), 1);
            }
        });
        holder.redoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(holder.getAdapterPosition(), 0);
            }
        });
    }

    private void select(int position, int examMode) {
        if (listener != null && position != RecyclerView.NO_POSITION) {
            // The whole list is passed so the listener can update the bean at that position. isDel
            // is simply the edit state, which is 1 while editing.
            listener.onItemSelected(position, editState, examMode, list);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ErrorHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView nameView, infoView, redoView;

        ErrorHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_record_check);
            nameView = itemView.findViewById(R.id.item_record_name);
            infoView = itemView.findViewById(R.id.item_record_info);
            redoView = itemView.findViewById(R.id.item_record_redo);
        }
    }
}
