/*
 * Wraps a NiceDialog's inflated root, looks views up under it on each call, and offers a chainable
 * click setter.
 */
package com.zalronix.zyys.customview.nicedialog;

import android.view.View;

/**
 * The views of a NiceDialog's layout, looked up by id.
 */
public class NiceViewHolder {

    private final View convertView;

    public NiceViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int viewId) {
        return convertView.findViewById(viewId);
    }

    public NiceViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // An id that is not in the layout gives a null view here, and setOnClickListener then
        // throws.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
