/*
 * Sends a password to the server for confirmation against the logged-in account. confirmPassword
 * puts the session's group id and auth key with the caller's Password into RequestParams, builds
 * the body and posts it through ApiClientSecure. The reply is typed as ZYAddressDelete, the same
 * bean the address-delete call uses, and arrives through dataCallback.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.password.ConfirmPasswordContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

public class ConfirmPasswordRequest implements ConfirmPasswordContract {
    @Override
    public void confirmPassword(String Password, DataCallback<ZYAddressDelete> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        // The password goes into the body exactly as passed; this class does no hashing or
        // trimming.
        requestParams.put("Password",Password);//密码
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).confirmPassword("YaoShiApi.UserInfoApi.ConfirmThePassword", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
