/*
 * Sends a password change for the signed-in user through updatePassword on an ApiService created
 * from ApiClientSecure, with method name YaoShiApi.UserInfoApi.UpdateUserPwd. The three password
 * strings travel beside the UserSession pair and AppId 20, encoded with encodeV2. The request runs
 * on the IO scheduler, and the callback is notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYSaveUserInfo;
import com.zalronix.zyys.contract.ChangePasswordContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class ChangePasswordApi implements ChangePasswordContract.UpdateApi {
  @Override
  public void updatePassword(
      String originPassword,
      String newPassword,
      String confirmPassword,
      final DataCallback<ZYSaveUserInfo> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // Keys are literal strings, OrginPwd spelled as shown, so renaming one changes the request
    // that is sent.
    requestParams.put("OrginPwd", originPassword);
    requestParams.put("NewPwd", newPassword);
    // newPassword and confirmPassword are sent as given; nothing here compares them.
    requestParams.put("ConfirmPwd", confirmPassword);
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .updatePassword(
            "YaoShiApi.UserInfoApi.UpdateUserPwd",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
