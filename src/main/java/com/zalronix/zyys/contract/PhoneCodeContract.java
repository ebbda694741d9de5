/*
 * Two ways to request a verification code for a phone number: SessionApi also sends the user's
 * auth key and group id, while Api sends only the number and type.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYPhoneCodeBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface PhoneCodeContract {

    interface SessionApi {
        void getVerifyCode(String userAuthKey, String userGroupId, String phoneNum, String type, DataCallback<ZYPhoneCodeBean> dataCallback);
    }

    interface Api {
        void getVerifyCode(String phoneNum, String type, DataCallback<ZYPhoneCodeBean> dataCallback);
    }
}
