/*
 * Asks for a ZYSmsBean by user name plus an int type, matching ApiService.getAuthKey, which posts
 * no timestamp field.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYSmsBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface AuthKeyContract {

    interface Api {
        void getAuthKey(String userName, int type, DataCallback<ZYSmsBean> callback);
    }
}
