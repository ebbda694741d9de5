/*
 * Fetches the study time without arguments, and the view is handed the inner DataBean, not the
 * whole ZYStudyTime reply.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYStudyTime;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. StudyTimeView
 * shows the user's study time.
 */
public interface StudyTimeContract {

    interface Api {
        void getStudyTime(DataCallback<ZYStudyTime> callback);
    }

    interface StudyTimeView {
        void showStudyTime(ZYStudyTime.DataBean studyTime);
    }
}
