/*
 * Submits one answer per call, naming the subject by sbjType, relationId, sbjId and fuSbjId, all
 * as strings, and delivers the ZYSingleSubmit reply.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYSingleSubmit;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface AnswerSubmitContract {

    interface Api {
        void submitAnswer(String answer, String sbjType, String relationId, String sbjId, String fuSbjId, DataCallback<ZYSingleSubmit> callback);
    }
}
