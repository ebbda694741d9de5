/*
 * Each setter writes one of NiceDialog's protected fields and returns this, so one chain both
 * configures and shows the fragment. init() gives a fresh instance for each dialog.
 */
package com.zalronix.zyys.customview.nicedialog;

import android.support.v4.app.FragmentManager;

/**
 * Sets up a NiceDialog in a chain: init().setLayoutId(..).setConvertListener(..)...show(manager).
 */
public class NiceDialogBuilder extends NiceDialog {

    public static NiceDialogBuilder init() {
        return new NiceDialogBuilder();
    }

    public NiceDialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialogBuilder setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public NiceDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public NiceDialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public NiceDialogBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public NiceDialogBuilder setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public NiceDialog show(FragmentManager manager) {
        // The layout id serves as the fragment tag, so two dialogs with the same layout share a
        // tag in the manager.
        show(manager, String.valueOf(layoutId));
        return this;
    }
}
