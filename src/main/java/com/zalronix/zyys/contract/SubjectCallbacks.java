/*
 * Holds one listener, which receives ZYErrorSubject, the reply type that ErrorSubjectContract's
 * request also returns.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYErrorSubject;

/**
 * Screen-side callbacks of the wrong-question lists.
 */
public interface SubjectCallbacks {

    /** The papers with wrong answers of one subject. */
    interface ErrorSubjectLoadListener {

        void onErrorSubjectsLoaded(ZYErrorSubject subject);
    }
}
