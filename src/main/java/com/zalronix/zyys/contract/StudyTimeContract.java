package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYStudyTime;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface StudyTimeContract {

    interface Api {
        void getStudyTime(DataCallback<ZYStudyTime> callback);
    }
}
