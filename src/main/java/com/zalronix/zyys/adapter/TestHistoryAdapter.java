/*
 * Lists exam records in a RecyclerView and, in edit mode, keeps a set of selected row positions
 * that getSelectedIds turns into a comma-joined string of record ids. The rows come from the data
 * list of the ZYHistoricalTest passed to the constructor, held in a final field, so a position
 * keeps naming the same record. setEditMode empties the selection and rebinds every row. A row tap
 * outside edit mode does nothing; in edit mode it toggles that position and rebinds only that row.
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
import com.zalronix.zyys.httpbean.ZYHistoricalTest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 做题记录: one row per exam record (paper, score, start time). In edit mode each row shows its check and a tap
 * selects it.
 */
public class TestHistoryAdapter extends RecyclerView.Adapter<TestHistoryAdapter.HistoryHolder> {

    private final Context context;
    private final List<ZYHistoricalTest.DataBean> list;
    /**
     * Holds row positions, not record ids; getSelectedIds maps them to ids in list order.
     */
    private final Set<Integer> selected = new HashSet<>();
    /**
     * False at construction, so checkboxes start hidden and taps select nothing until
     * setEditMode(true).
     */
    private boolean editMode;

    /**
     * Keeps the reply's data list itself; getItemCount treats a null list as no rows.
     */
    public TestHistoryAdapter(Context context, ZYHistoricalTest historicalTest) {
        this.context = context;
        this.list = historicalTest.getData();
    }

    /**
     * Entering or leaving edit mode always starts with an empty selection; the full rebind is
     * needed because every row's checkbox visibility changes.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selected.clear();
        notifyDataSetChanged();
    }

    /** The record ids of the selected rows, comma-joined ("" when none). */
    public String getSelectedIds() {
        // The walk goes by list index, not by tap order: if rows 2 and 0 were tapped and their
        // RIds are 9 and 7, the result is "7,9".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (selected.contains(i)) {
                // A comma goes in only before the second and later ids, so the string never starts
                // or ends with one.
                ids.append(ids.length() > 0 ? "," : "").append(list.get(i).getRId());
            }
        }
        return ids.toString();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryHolder holder, int position) {
        ZYHistoricalTest.DataBean bean = list.get(position);
        holder.nameView.setText(bean.getPaperName());
        holder.infoView.setText("得分 " + bean.getUserScore() + "    " + bean.getStartTime());
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are recycled; without it a reused row would show
        // another row's check.
        holder.checkBox.setChecked(selected.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the one captured at bind can go stale
                // after the list changes; NO_POSITION is ignored.
                int position = holder.getAdapterPosition();
                if (editMode && position != RecyclerView.NO_POSITION) {
                    // remove returns false when the position was not selected, so this one branch
                    // toggles: a selected row is dropped and any other is added.
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    // Rebinding just this row redraws its checkbox from the set.
                    notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three row views once per inflated row, so binding does no view searches.
     */
    static class HistoryHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView nameView, infoView;

        HistoryHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_record_check);
            nameView = itemView.findViewById(R.id.item_record_name);
            infoView = itemView.findViewById(R.id.item_record_info);
        }
    }
}
