/*
 * Requests data for one exam id under YaoShiApi.KeCheng.MyKeChengZhiBo via getMyLiveClassList on
 * an ApiService built from ApiClient. UserSession supplies UserGroupId and UserAuthKey, read at
 * call time, and ExamID plus AppId 20 complete the set encoded with encodeV2. The request runs on
 * the IO scheduler, and the callback is notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYMyLiveClassBean;
import com.zalronix.zyys.contract.MyLiveClassContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class MyLiveClassApi implements MyLiveClassContract.Api {

  @Override
  public void getMyLiveClassList(String examId, final DataCallback<ZYMyLiveClassBean> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // examId is put as given; an empty or null id is not checked here.
    requestParams.put("ExamID", examId);
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClient.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getMyLiveClassList(
            "YaoShiApi.KeCheng.MyKeChengZhiBo",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
