/*
 * One call fetches the replay list of one exam, keyed by examId and answered with a
 * ZYRecordingBean.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYRecordingBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface LiveReplayContract {

    interface Api {
        void fetchReplayList(String examId, DataCallback<ZYRecordingBean> callback);
    }
}
