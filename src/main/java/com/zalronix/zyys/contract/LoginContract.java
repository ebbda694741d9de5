/*
 * Two ways to sign in, each answered with its own reply type: by user name and password, which
 * also takes a Context, or by a third-party openType and openId.
 */
package com.zalronix.zyys.contract;

import android.content.Context;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.httpbean.ZYSFLogin;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface LoginContract {

    interface Api {
        void login(Context context, String userName, String password, String modal, String loginTypeID, DataCallback<ZYLoginBean> dataCallBack);

        /**
         * Answers with ZYSFLogin, not the ZYLoginBean of the password login.
         */
        void loginThirdParty(String openType, String openId, String modal, String loginTypeId, DataCallback<ZYSFLogin> callback);
    }
}
