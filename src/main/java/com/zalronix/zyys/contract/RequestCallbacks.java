/*
 * Groups listener interfaces for one-shot requests. DeleteResultListener keeps a failed delete
 * apart from an error, and it brackets the request with start and end calls.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Screen-side callbacks of small one-shot requests.
 */
public interface RequestCallbacks {

    /** The answer to deleting records (wrong questions, messages). */
    interface DeleteResultListener {

        void onDeleteSuccess(ZYAddressDelete deleteBean);

        void onDeleteFailed(String error);

        void onDeleteError(String message);

        void onRequestStart();

        void onRequestEnd();
    }
}
