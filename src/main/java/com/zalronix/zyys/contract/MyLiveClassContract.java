/*
 * Fetches one exam's live classes, which the view shows. A second view method shows the replays,
 * which arrive as ZYRecordingBean.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYMyLiveClassBean;
import com.zalronix.zyys.httpbean.ZYRecordingBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface MyLiveClassContract {

    interface Api {
        /**
         * Keyed by examId, like the replay and recording calls.
         */
        void getMyLiveClassList(String examId, DataCallback<ZYMyLiveClassBean> callback);
    }

    /** The screen that shows the live classes and their replays. */
    interface LiveView {
        void showLiveClasses(ZYMyLiveClassBean liveInfo);

        void showReplays(ZYRecordingBean replayInfo);
    }
}
