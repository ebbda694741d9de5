/*
 * Posts a feedback text for the current user and hands back a ZYAddFeedBack. The text goes in
 * ContentYiJian, next to the session credentials and a fixed SourceId, and everything is turned
 * into a signSecure token. ApiService sends the token as "YaoShiApi.UserInfoApi.AddYiJianFanKui"
 * on the IO scheduler, with the result delivered on the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.FeedbackContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackApi implements FeedbackContract.Api {

    @Override
    public void submitFeedback(String contentYiJian, DataCallback<ZYAddFeedBack> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("ContentYiJian", contentYiJian);
        // SourceId is the string "9" while AppId is the number 20; both are constants, so every
        // feedback carries the same pair whatever the caller passes.
        requestParams.put("SourceId","9");
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .submitFeedback("YaoShiApi.UserInfoApi.AddYiJianFanKui", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
