/*
 * Reuses GenderDialog's bottom sheet with two fixed labels and maps its first and second hooks
 * onto onTakePhoto and onChoosePhoto.
 */
package com.zalronix.zyys.customview;

import android.content.Context;

/**
 * Asks where the head image comes from: 拍照 (camera) or 从相册选择 (gallery).
 */
public abstract class PhotoSourceDialog extends GenderDialog {

    public PhotoSourceDialog(Context context) {
        super("拍照", "从相册选择", context);
    }

    public abstract void onTakePhoto();

    public abstract void onChoosePhoto();

    @Override
    public void onFirstClick() {
        onTakePhoto();
    }

    @Override
    public void onSecondClick() {
        onChoosePhoto();
    }

    /**
     * Cancel needs no action here; the sheet has already been dismissed before this hook runs.
     */
    @Override
    public void onCancel() {
    }
}
