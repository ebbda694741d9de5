/*
 * Loads the trial-lesson home data for one exam. getTrialLessonHome sends the session's group id,
 * the ExamID and the AppId, builds the body with buildBody and posts it through ApiClient's
 * ApiService proxy using the trialLesson method. The ZYFreeClassBean reply reaches dataCallback
 * through CallbackObserver.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.triallessonhome.TrialLessonHomeContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYFreeClassBean;

public class TrialLessonHomeRequest implements TrialLessonHomeContract {
    @Override
    public void getTrialLessonHome(String ExamID, DataCallback<ZYFreeClassBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        // Only the group id is read from UserSession here; no UserAuthKey is put into the body.
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("ExamID", ExamID);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClient.create("https://api.example/service/api/").create(ApiService.class).trialLesson("YaoShiApi.KeCheng.ShiTingKeShouYe", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
