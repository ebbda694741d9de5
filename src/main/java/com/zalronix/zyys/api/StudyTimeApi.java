/*
 * Reads the current user's study time and returns it as a ZYStudyTime. The request has no other
 * input, so only the session credentials and AppId are signed. ApiService sends the token as
 * "YaoShiApi.UserInfoApi.GetXueXiShiChang" with version "2" and a fresh timestamp, subscribing on
 * the IO scheduler and observing on the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.StudyTimeContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYStudyTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyTimeApi implements StudyTimeContract.Api {


    @Override
    public void getStudyTime(DataCallback<ZYStudyTime> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        // Nothing is sent until subscribe runs. subscribeOn(Schedulers.io()) applies to the whole
        // upstream wherever it sits in the chain, so the network work stays off the main thread
        // even though it is written after observeOn.
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .getStudyTime("YaoShiApi.UserInfoApi.GetXueXiShiChang", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
