/*
 * Uploads an encoded head image for the current user and returns a ZYSaveImageBean through an
 * AdDataCallback. Only the credentials and AppId go into the signSecure token, and the image
 * travels as a separate UImg field. SignedParamsBuilder collects the method, version, timestamp,
 * image and token into a map of RequestBody parts. ApiService then posts that map with postFields
 * rather than through a dedicated endpoint method.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.http.SignedParamsBuilder;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class SaveImageApi {


    public void saveHeadImage(String encodedImg, AdDataCallback<ZYSaveImageBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        // The image string is added here rather than to requestParams, so it is not part of the
        // string passed to signSecure; UserInfoApi.saveUserHeadImage builds its request the same
        // way.
        Map<String, RequestBody> params = SignedParamsBuilder.create()
                .add("method", "YaoShiApi.UserInfoApi.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", encodedImg)
                .add("req", token)
                .build();
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .postFields(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
