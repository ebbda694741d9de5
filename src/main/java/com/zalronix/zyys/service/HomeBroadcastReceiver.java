/*
 * Forwards directory-switch broadcasts to a QuestionsView set by the host screen and ignores every
 * other action.
 */
package com.zalronix.zyys.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalronix.zyys.view.QuestionsView;

/**
 * Hands a directory switch (ACTION_INTENT_DIRECTORY with directory "1"/"2" and its name directoryStr) to the
 * question tab.
 */
public class HomeBroadcastReceiver extends BroadcastReceiver {

    private QuestionsView listener;

    public void setListener(QuestionsView listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setListener, or after it is set to null, are dropped; a
        // missing extra reaches the listener as null.
        if ("ACTION_INTENT_DIRECTORY".equals(intent.getAction()) && listener != null) {
            listener.onDirectoryChanged(intent.getStringExtra("directory"), intent.getStringExtra("directoryStr"));
        }
    }
}
