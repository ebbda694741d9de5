/*
 * Changes the logged-in user's mobile number, confirmed by a verification code. updateMobile sends
 * the session ids with Code and Mobile, builds the body with buildBody and posts it through
 * ApiClientSecure. The reply is typed ZYAddFeedBack and reaches dataCallback on the main thread
 * through CallbackObserver.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.mobile.UpdateMobileContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;

public class UpdateMobileRequest implements UpdateMobileContract{
    @Override
    public void updateMobile(String Code, String Mobile, DataCallback<ZYAddFeedBack> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("Code",Code);//验证码
        // Code and Mobile are not validated here, so a malformed number goes into the body
        // unchanged.
        requestParams.put("Mobile",Mobile);//手机号
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).updateUserMobile("YaoShiApi.UserInfoApi.UpdateUserMobile", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
