/*
 * Replaces a view with the free-class layout showing a message through a PlaceholderView, by
 * default a ViewSwitcher, and restore brings the original view back.
 */
package com.zalronix.zyys.placeholder;

import android.view.View;
import android.widget.TextView;

import com.zalronix.zyys.R;

public class FreeClassPlaceholder {

    private PlaceholderView holder;

    public FreeClassPlaceholder(View view) {
        this(new ViewSwitcher(view));
    }

    public FreeClassPlaceholder(PlaceholderView holder) {
        this.holder = holder;
    }

    public void showText(String text) {
        View view = holder.inflateLayout(R.layout.load_freeclass);
        ((TextView) view.findViewById(R.id.TextView)).setText(text);
        holder.showView(view);
    }

    public void restore() {
        holder.restore();
    }

}
