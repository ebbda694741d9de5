/*
 * Builds its menu in code as one centred TextView per title, so TITLES and TYPES are read by the
 * same index. A tap recolours the items, closes the popup and then reports the choice. The grey
 * layer is shown only by the one-argument showAsDropDown and hidden by the dismiss listener, which
 * runs however the popup closes.
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zyys.R;

/**
 * Drop-down of the paper types of the record screens (章节练习 / 历年真题 / 智能组卷 / 模考大赛). The chosen one is
 * highlighted and reported with its paper type; the grey layer behind shows while the popup is open.
 */
public class ChapterPopup extends PopupWindow {

    private static final String[] TITLES = {"章节练习", "历年真题", "智能组卷", "模考大赛"};
    /**
     * Parallel to TITLES and the same length. For example, 历年真题 at index 1 maps to paper type 3,
     * and 智能组卷 at index 2 maps to 1.
     */
    private static final int[] TYPES = {2, 3, 1, 4};

    private final View grayLayout;
    private final TextView[] items = new TextView[TITLES.length];
    private OnTypeSelectListener listener;

    public interface OnTypeSelectListener {
        /** position in the menu, paper type, its title, and the answering mode (the paper type again). */
        void onTypeSelected(int position, int paperType, String title, int examMode);
    }

    public ChapterPopup(Activity activity, String currentTitle, View grayLayout) {
        super(activity);
        this.grayLayout = grayLayout;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // 14 dp converted to pixels; on a density-3 screen this is 42.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            items[i] = new TextView(activity);
            items[i].setText(TITLES[i]);
            items[i].setGravity(Gravity.CENTER);
            items[i].setPadding(padding, padding, padding, padding);
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlighting first means this instance shows the new choice if it is shown
                    // again. Dismiss runs before the listener, so the grey layer is already hidden
                    // when the listener is called.
                    highlight(TITLES[position]);
                    dismiss();
                    if (listener != null) {
                        listener.onTypeSelected(position, TYPES[position], TITLES[position], TYPES[position]);
                    }
                }
            });
            content.addView(items[i]);
        }
        // A currentTitle that matches no entry, or is null, leaves every item black, because
        // equals is then false for all of them.
        highlight(currentTitle);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set alongside outside-touchable so that a tap outside
        // dismisses the popup on older Android versions as well.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ChapterPopup.this.grayLayout.setVisibility(View.GONE);
            }
        });
    }

    private void highlight(String title) {
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(TITLES[i].equals(title)
                    ? ContextCompat.getColor(items[i].getContext(), R.color.colorPrimary) : Color.BLACK);
        }
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Callers that use any other show method skip the grey layer.
        grayLayout.setVisibility(View.VISIBLE);
        super.showAsDropDown(anchor);
    }
}
