/*
 * Shows an empty-state layout with a message in place of a view through a PlaceholderView, by
 * default a ViewSwitcher, and restore puts the original view back.
 */
package com.zalronix.zyys.placeholder;

import android.view.View;
import android.widget.TextView;

import com.zalronix.zyys.R;

public class EmptyPlaceholder {

    private PlaceholderView holder;

    public EmptyPlaceholder(View view) {
        this(new ViewSwitcher(view));
    }

    public EmptyPlaceholder(PlaceholderView holder) {
        this.holder = holder;
    }

    public void showText(String text) {
        View view = holder.inflateLayout(R.layout.load_empty);
        TextView textView = view.findViewById(R.id.TextView);
        textView.setText(text);
        holder.showView(view);
    }

    public void restore() {
        holder.restore();
    }

}
