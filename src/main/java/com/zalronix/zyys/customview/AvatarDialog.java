/*
 * A dialog for choosing a head image and entering three counts. The camera and gallery buttons
 * hand the pick to ImageCropUtils together with the hosting activity. Submit reads the three
 * number fields, reports them with an empty user id and closes the dialog. showDialog makes it
 * non-cancelable, so within this class only submit closes it.
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.utils.ImageCropUtils;
import com.zalronix.zyys.utils.PhotoFileManager;

/**
 * The first-login dialog: a head image from the camera (request 161) or the gallery (160), whose
 * cropped result the screen hands back through setAvatar, and the user's answering record.
 */
public class AvatarDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    /**
     * Must be set through setPhotoFileManager before the camera button is tapped, because onClick
     * calls newCameraUri on it.
     */
    private PhotoFileManager photoFileManager;
    private AvatarDialogListener listener;

    public interface AvatarDialogListener {

        /** An empty userId stands for the signed-in user. */
        void onSubmit(String userId, int baseNum, int perfectNum, int wrongNum);
    }

    public AvatarDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_avatar);
        findViewById(R.id.avatar_camera).setOnClickListener(this);
        findViewById(R.id.avatar_album).setOnClickListener(this);
        findViewById(R.id.avatar_submit).setOnClickListener(this);
    }

    public void setPhotoFileManager(PhotoFileManager photoFileManager) {
        this.photoFileManager = photoFileManager;
    }

    public void setListener(AvatarDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Back presses and touches outside no longer dismiss the dialog.
        setCancelable(false);
        show();
    }

    public void setAvatar(Bitmap avatar) {
        ((ImageView) findViewById(R.id.avatar_image)).setImageBitmap(avatar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_camera:
                ImageCropUtils.takePhoto(activity, photoFileManager.newCameraUri(), 161);
                break;
            case R.id.avatar_album:
                ImageCropUtils.openGallery(activity, 160);
                break;
            case R.id.avatar_submit:
                if (listener != null) {
                    // With no listener the counts are dropped, but the dialog still closes.
                    listener.onSubmit("", number(R.id.avatar_base), number(R.id.avatar_perfect), number(R.id.avatar_wrong));
                }
                dismiss();
                break;
        }
    }

    private int number(int id) {
        String text = ((EditText) findViewById(id)).getText().toString().trim();
        // Blank fields count as 0. Any other text goes to Integer.parseInt, which throws
        // NumberFormatException if the text is not a whole number.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
