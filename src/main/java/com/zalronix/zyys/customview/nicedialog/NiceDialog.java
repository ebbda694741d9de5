/*
 * A DialogFragment whose settings live in protected fields that a subclass fills before showing.
 * onCreate applies the no-title style and the cancel flag, and onCreateView inflates layoutId and
 * lets the ViewConvertListener fill it. onStart then sizes the window from the dp fields, since
 * only by then does the window exist.
 */
package com.zalronix.zyys.customview.nicedialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog fragment showing one layout, filled by its ViewConvertListener. Sizes in dp: width -1
 * fills the screen, 0 leaves the margin on each side; height 0 wraps the content.
 */
public abstract class NiceDialog extends DialogFragment {

    /**
     * Must be set before showing, because onCreateView inflates it as it stands.
     */
    protected int layoutId;
    protected int width;
    protected int height;
    protected int margin;
    protected boolean outCancel = true;
    protected ViewConvertListener convertListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // outCancel is read here, so setOutCancel counts only if it is called before the fragment
        // is created.
        setCancelable(outCancel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        if (convertListener != null) {
            // The holder wraps the freshly inflated root, so lookups find only this dialog's
            // views. The dialog itself is passed along, for example so a button can dismiss it.
            convertListener.convertView(new NiceViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 gives MATCH_PARENT. A positive width is dp times density: 300 at density 2.0 gives
        // 600 px. Zero or less gives the screen width minus the margin on both sides: a 1080 px
        // screen with margin 20 at density 3.0 gives 1080 − 120 = 960 px.
        if (width == -1) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (width > 0) {
            params.width = (int) (width * metrics.density);
        } else {
            params.width = metrics.widthPixels - (int) (2 * margin * metrics.density);
        }
        // Only a positive height is converted; zero or less wraps the content, so there is no
        // full-height option.
        params.height = height > 0 ? (int) (height * metrics.density) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
