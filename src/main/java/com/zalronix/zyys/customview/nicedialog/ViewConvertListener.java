/*
 * Subclasses fill the views in convertView, which NiceDialog calls once in each onCreateView.
 */
package com.zalronix.zyys.customview.nicedialog;

/**
 * Fills a NiceDialog's views once its layout is inflated.
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(NiceViewHolder holder, NiceDialog dialog);
}
