/*
 * Builds the invite-code dialog from its layout and forwards the two button taps to a listener set
 * afterwards.
 */
package com.zalronix.zyys.sign;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zalronix.zyys.R;

/**
 * Asks a new user for the invite code of whoever invited them; confirm hands the code on, cancel skips.
 */
public class InviteCodeDialog extends Dialog {

    /**
     * Read at click time, so setListener may come after construction; with no listener both
     * buttons do nothing.
     */
    private InviteCodeDialogListener listener;

    public interface InviteCodeDialogListener {

        void onConfirm(String msg);

        void onCancel();
    }

    public InviteCodeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_invite_code);
        final EditText codeEdit = findViewById(R.id.invite_code_edit);
        findViewById(R.id.invite_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is trimmed, so a blank entry reaches onConfirm as an empty string;
                    // neither button dismisses the dialog here, which leaves that to the listener.
                    listener.onConfirm(codeEdit.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.invite_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setListener(InviteCodeDialogListener listener) {
        this.listener = listener;
    }
}
