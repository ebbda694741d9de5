/*
 * Shows a question's answer options in a RecyclerView, each row either as text or as an image.
 * getItemViewType reads a row's qType, and onCreateViewHolder uses that value to pick the text or
 * the image layout. onBindViewHolder then fills the row from qContent: text rows show it directly,
 * and image rows hand it to the shared QuestionImageLoader. The answer list is kept as the
 * reference passed in.
 */
package com.zalronix.zyys.datika;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.zyys.R;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.utils.QuestionImageLoader;

import java.util.List;

/**
 * 答案列表，有文字条目和图片条目
 */
public class AnswerListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Supplied by the caller and used only for image rows.
     */
    private QuestionImageLoader imageLoader;
    private List<QuestionsBean.AnswerList> answers;

    public AnswerListAdapter(Context context, QuestionImageLoader imageLoader, List<QuestionsBean.AnswerList> answers) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.answers = answers;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null qType counts as type 1 (text). Any other value must be a decimal
        // integer, or parseInt throws NumberFormatException; for example "2" gives view type 2.
        String type = answers.get(position).getQType();
        return TextUtils.isEmpty(type) ? 1 : Integer.parseInt(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only view type 1 gets the text layout. Every other number, such as 2 or 3, gets the
        // image layout, so the casts in onBindViewHolder must use this same test.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new AnswerTextHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new AnswerImageHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String answer = answers.get(position).getQContent();
        if (!TextUtils.isEmpty(answer)) {
            // The type is worked out again from the row, so the cast matches the holder that
            // onCreateViewHolder built for this view type.
            if (getItemViewType(position) == 1) {
                ((AnswerTextHolder) holder).textView.setText(answer);
            } else {
                AnswerImageHolder imageHolder = (AnswerImageHolder) holder;
                // For image rows the qContent string is passed to the image loader as the image to
                // load.
                imageLoader.loadImage(imageHolder.imageView, answer);
            }
        } else if (getItemViewType(position) == 1) {
            // A recycled holder must not keep the previous row's answer.
            ((AnswerTextHolder) holder).textView.setText("");
        } else {
            // On an image row with an empty answer, Glide clears any request and image left on the
            // recycled view. This matches the text reset above.
            Glide.clear(((AnswerImageHolder) holder).imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return answers == null ? 0 : answers.size();
    }

    public class AnswerTextHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public AnswerTextHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class AnswerImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public AnswerImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
