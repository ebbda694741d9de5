/*
 * Sends two requests for the signed-in user that differ only in the method name string,
 * Common.Users.GetIsAgreeApp or Common.Users.AgreementApp. Each builds UserGroupId and UserAuthKey
 * from UserSession plus AppId 20, encodes them with encode(), and calls requestAgreement on a
 * CommonApiService created from ApiClientSecure.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.AgreementBean;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;

public class AgreementApi {

    /**
     * subscribeOn(Schedulers.io()) moves the request onto the IO scheduler wherever it sits in the
     * chain, while observeOn only affects what follows it, so the CallbackObserver is notified on
     * the Android main thread.
     */
    public void getAgreementStatus(final AdDataCallback<AgreementBean> adDataCallBack){
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        String req = requestParams.encode();
        ApiClientSecure.forBaseUrl("https://api.example/service/api/")
                .create(CommonApiService.class)
                .requestAgreement("Common.Users.GetIsAgreeApp", "2", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(adDataCallBack));
    }

    /**
     * A change to the shared parameters or base URL has to be made here and in getAgreementStatus
     * alike.
     */
    public void getAgreement(final AdDataCallback<AgreementBean> adDataCallBack){
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        String req = requestParams.encode();
        ApiClientSecure.forBaseUrl("https://api.example/service/api/")
                .create(CommonApiService.class)
                .requestAgreement("Common.Users.AgreementApp", "2", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(adDataCallBack));
    }
}
