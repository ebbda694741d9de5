/*
 * Declares the callbacks a sign screen implements to receive invite-code and pop-up ad replies.
 */
package com.zalronix.zyys.sign;

/**
 * The screen side of the sign-up extras (invite code, daily pop-up ad).
 */
public interface SignPresenter {

    interface SignView {

        /** A ZYUseInviteCodeBean or an AlertGuangGaoBean as the server sent it. */
        void handleDialogResult(Object resultBean);

        /**
         * Receives failure messages for display.
         */
        void showToast(String toastStr);
    }
}
