/*
 * Two profile saves, one for the text fields and one for the head image, each with its own reply
 * type and a matching view callback.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;
import com.zalronix.zyys.mvp.MvpView;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. NetworkView is
 * the screen that edits the profile.
 */
public interface NetworkPresenter {

    interface Api {
        /**
         * All four profile fields go in one call as strings and are answered with ZYSaveUserInfo.
         */
        void editUserInfo(String nikeName, String xueli, String sex, String worknianxian, DataCallback<ZYSaveUserInfo> callback);

        /**
         * The image travels as a single String and is answered with ZYSaveImageBean.
         */
        void saveUserHeadImage(String img, DataCallback<ZYSaveImageBean> callback);
    }

    interface NetworkView extends MvpView {
        void onHeadImageSaved(ZYSaveImageBean saveImageBean);

        void onUserInfoSaved(ZYSaveUserInfo saveUserInfo);
    }
}
