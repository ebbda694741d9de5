/*
 * Two password flows: UpdateApi takes the old password, a new one and its confirmation and yields
 * ZYSaveUserInfo; Api takes a phone, yanzhengma and a new password and yields ZYZhaoHuiPassword,
 * as ResetPasswordApi implements.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;
import com.zalronix.zyys.httpbean.ZYZhaoHuiPassword;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface ChangePasswordContract {

    interface UpdateApi {
        void updatePassword(String originPassword, String newPassword, String confirmPassword, DataCallback<ZYSaveUserInfo> callback);
    }

    interface Api {
        void changePassword(String phone, String yanzhengma, String password, DataCallback<ZYZhaoHuiPassword> callback);
    }
}
