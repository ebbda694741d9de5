/*
 * Sends a password reset. The form values are put into RequestParams, signed into a single token,
 * and posted through changePassword, with the reply delivered to the caller's DataCallback.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.contract.ChangePasswordContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYZhaoHuiPassword;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordApi implements ChangePasswordContract.Api {

    /**
     * Needs no session. The account is named by UserName and confirmed by XiaoYanMa, so this call
     * works while signed out.
     */
    @Override
    public void changePassword(String phone, String yanzhengma, String password, DataCallback<ZYZhaoHuiPassword> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserName", phone);
        requestParams.put("XiaoYanMa", yanzhengma);
        requestParams.put("Password", password);
        requestParams.put("AppId", 20);
        // TimeStamp goes inside the signed params because changePassword takes only the method,
        // version and token. This call uses sign with version "1".
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // sign receives the same RequestParams it is called on, and the returned token is the only
        // payload posted, so every value must be put before this line.
        String token = requestParams.sign(requestParams);
        // The request runs on the io scheduler and the reply is observed on the main thread;
        // subscribeOn still governs the upstream call even though it follows observeOn.
        // CallbackObserver passes the result to the DataCallback.
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .changePassword("Android.Auth.ChangePassword", "1", token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
