/*
 * Loads the course curriculum for one exam for the logged-in user. getCurriculum sends the
 * session's group id and auth key with ExamID, PackageIndex and PackageSite, then builds the body.
 * It posts the body through an ApiService proxy created by ApiClient rather than ApiClientSecure,
 * and the ZYCurriculumBean reply reaches dataCallback through CallbackObserver.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.curriculum.CurriculumContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;

public class CurriculumRequest implements CurriculumContract {
    @Override
    public void getCurriculum(String ExamID, String PackageIndex, String PackageSite, DataCallback<ZYCurriculumBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("ExamID", ExamID);
        // PackageIndex and PackageSite are forwarded as strings without parsing, so a non-numeric
        // value is not caught in this class.
        requestParams.put("PackageIndex", PackageIndex);
        requestParams.put("PackageSite", PackageSite);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClient.create("https://api.example/service/api/").create(ApiService.class).getCurriculum("YaoShiApi.KeCheng.JZKeChengAll", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
