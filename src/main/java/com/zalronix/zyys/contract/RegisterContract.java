/*
 * Registration and password reset both answer with ZYRegisterBean and both send the phone number,
 * jiaoYan and password. Registering also sends login and third-party fields.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYRegisterBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface RegisterContract {

    interface Api {
        void register(String phoneNum, String jiaoYan, String password, String loginTypeId, String modal, String openType, String openId, String quDaoBao, DataCallback<ZYRegisterBean> callback);
    }

    interface FindPasswordApi {
        void findPassword(String phoneNum, String jiaoYan, String password, DataCallback<ZYRegisterBean> callback);
    }
}
