/*
 * Asks for update information for one appId, and the reply is a ZYUpdateVersion whose DataBean
 * type UserPresenter.UserView accepts.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYUpdateVersion;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface UpdateVersionContract {

    interface Api {
        void getUpdateVersion(String appId, DataCallback<ZYUpdateVersion> callback);
    }
}
