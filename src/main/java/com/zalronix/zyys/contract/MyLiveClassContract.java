package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYMyLiveClassBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface MyLiveClassContract {

    interface View {
        void getMyLiveClassList(String examId, DataCallback<ZYMyLiveClassBean> callback);
    }
}
