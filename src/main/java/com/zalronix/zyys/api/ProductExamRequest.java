/*
 * Loads every exam product package for the logged-in user. getAllProductExam sends only the
 * session's group id and auth key with the AppId, turns them into a body with serialize and posts
 * it through an ApiService proxy from ApiClient. The ZYPackage reply reaches dataCallback on the
 * main thread through CallbackObserver.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.productexam.PackageContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYPackage;

public class ProductExamRequest implements PackageContract {
    @Override
    public void getAllProductExam(DataCallback<ZYPackage> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("AppId", 20);
        String body = requestParams.serialize(requestParams);
        // This call uses ApiClient, not ApiClientSecure, as CurriculumRequest and the trial-lesson
        // requests do.
        ApiClient.create("https://api.example/service/api/").create(ApiService.class).getAllProductExam("YaoShiApi.KeCheng.GetAllProductExam", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));

    }
}
