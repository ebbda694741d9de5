/*
 * Requests an auth key for a user name and returns a ZYSmsBean. Unlike most calls in this group,
 * it builds its token with sign rather than signSecure and uses version "1" with the
 * "Android.Auth.GetAuthKey" method. It also puts TimeStamp inside the parameters instead of
 * passing a separate timestamp argument.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.AuthKeyContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYSmsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthKeyApi implements AuthKeyContract.Api {

    @Override
    public void getAuthKey(String userName, int type, DataCallback<ZYSmsBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        // The timestamp is added before sign is called, so it is part of the token that the
        // service receives; no other timestamp is sent with this request.
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 20);
        requestParams.put("UserName", userName);
        requestParams.put("Type", type);
        String token = requestParams.sign(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .getAuthKey("Android.Auth.GetAuthKey", "1", token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
