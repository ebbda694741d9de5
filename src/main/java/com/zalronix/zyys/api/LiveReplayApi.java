/*
 * Requests data for one exam id under method name YaoShiApi.KeCheng.MyKeChengZhiBoHuiFang via
 * getLiveReplayList, on an ApiService built from ApiClient rather than ApiClientSecure. The
 * UserSession pair, ExamID and AppId 20 are encoded with encodeV2. The request runs on the IO
 * scheduler, and the callback is notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYRecordingBean;
import com.zalronix.zyys.contract.LiveReplayContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class LiveReplayApi implements LiveReplayContract.Api {
  @Override
  public void fetchReplayList(String examId, final DataCallback<ZYRecordingBean> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // The key is ExamID with capital ID, the same key that MyLiveClassApi and RecordingApi send.
    requestParams.put("ExamID", examId);
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClient.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getLiveReplayList(
            "YaoShiApi.KeCheng.MyKeChengZhiBoHuiFang",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
