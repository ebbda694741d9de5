/*
 * Adds nothing to the library's PtrClassicDefaultHeader; it gives the lists one class they can
 * create in code from a context.
 */
package com.zalronix.zyys.customview;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The pull-to-refresh header of the lists: the library's classic header (arrow, text, last update time).
 */
public class PtrClassicListHeader extends PtrClassicDefaultHeader {

    public PtrClassicListHeader(Context context) {
        super(context);
    }
}
