/*
 * Loads one exam's recordings as a ZYRecordingBean, the reply type the replay and live-class calls
 * also use, and the view shows it whole.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYRecordingBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface RecordingContract {

    interface Api {
        void getMyRecordingList(String examId, DataCallback<ZYRecordingBean> callback);
    }

    /** The screen that shows the recorded courses. */
    interface RecordingView {
        void showRecordingData(ZYRecordingBean recordInfo);
    }
}
