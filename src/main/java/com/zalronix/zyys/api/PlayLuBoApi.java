/*
 * Fetches course detail for a subject, class type and exam in two variants. Both send the same
 * parameters to the same getCourseDetail call and differ only in method name:
 * YaoShiApi.KeCheng.LuBoKeChengXiangQin or YaoShiApi.KeCheng.ZhiBoKeChengXiangQin. Both encode the
 * UserSession pair, SubjectID, ClassType, ExamID and AppId 20 with encodeV2, send through
 * ApiClientSecure and hand ZYPlayLuBoBean to the callback on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYPlayLuBoBean;
import com.zalronix.zyys.contract.PlayLuBoContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class PlayLuBoApi implements PlayLuBoContract.Api {
  //录播详情
  @Override
  public void getPlayLuBoDetail(String subjectId,String classType,String examId,final DataCallback<ZYPlayLuBoBean> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // All three arguments are Strings, so swapping two of them at a call site still compiles and
    // sends the values under the wrong keys.
    requestParams.put("SubjectID", subjectId);
    requestParams.put("ClassType", classType);
    requestParams.put("ExamID", examId);
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getCourseDetail(
            "YaoShiApi.KeCheng.LuBoKeChengXiangQin",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
  //直播详情
  @Override
  public void getZhiBoDetail(String subjectId,String classType,String examId,final DataCallback<ZYPlayLuBoBean> callback) {
    RequestParams params = new RequestParams();
    params.put("UserGroupId", UserSession.getUserGroupId());
    params.put("UserAuthKey", UserSession.getUserAuthKey());
    params.put("SubjectID", subjectId);
    params.put("ClassType", classType);
    params.put("ExamID", examId);
    params.put("AppId", 20);
    // encodeV2 takes the same RequestParams it is called on, as in getPlayLuBoDetail; only the
    // local name params differs.
    String req = params.encodeV2(params);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getCourseDetail(
            "YaoShiApi.KeCheng.ZhiBoKeChengXiangQin",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
