/*
 * Shows the paper names from a ZYCollectionDetails reply in a RecyclerView and hands the tapped
 * row's position and bean to a listener. The adapter keeps the list the reply held at construction
 * and reads it on every bind and tap.
 */
package com.zalronix.zyys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;

import java.util.List;

/**
 * 试题收藏: one row per paper holding collected questions; a tap opens them.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {

    private final Context context;
    private final List<ZYCollectionDetails.DataBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void openDatiActivity(int position, ZYCollectionDetails.DataBean collectionDetails);
    }

    public CollectionAdapter(Context context, ZYCollectionDetails details) {
        this.context = context;
        // details must be non-null; a null data list is allowed and shows no rows.
        this.list = details.getData();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the item_record layout, and only its name view is filled here.
        return new CollectionHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final CollectionHolder holder, int position) {
        holder.nameView.setText(list.get(position).getPaperName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time. NO_POSITION means the row is being removed or the data
                // changed before a new layout, so the tap is dropped.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.openDatiActivity(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class CollectionHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        CollectionHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_record_name);
        }
    }
}
