/*
 * Lists trial lessons for an exam and subject, and bumps a lesson's trial counter. getTrialLessons
 * sends the session ids with ExamID and SubjectID, while addTrialCount sends only LessonID and
 * AppId with no login fields. Both build the body with buildBody and post through an ApiService
 * proxy from ApiClient. Each returns before its typed reply reaches dataCallback.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.triallesson.TrialLessonContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zyys.httpbean.ZYFreeClassBean;

public class TrialLessonRequest implements TrialLessonContract {
    @Override
    public void getTrialLessons(String ExamID, int SubjectID, DataCallback<ZYFreeAuditionsBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        // SubjectID is an int while ExamID is a String; both are written into the body as given.
        requestParams.put("SubjectID", SubjectID);
        requestParams.put("ExamID", ExamID);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClient.create("https://api.example/service/api/").create(ApiService.class).getTrialLesson("YaoShiApi.KeCheng.ShiTingKe", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }

    @Override
    public void addTrialCount(int LessonID, DataCallback<ZYFreeClassBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("LessonID", LessonID);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        // This reuses the ApiService method trialLesson that TrialLessonHomeRequest also calls,
        // and only the server method name string tells the two calls apart. Both therefore share
        // the ZYFreeClassBean reply type.
        ApiClient.create("https://api.example/service/api/").create(ApiService.class).trialLesson("YaoShiApi.KeCheng.ShiTingCiShuAdd", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
