/*
 * Requests data for one exam id under YaoShiApi.KeCheng.MyKeChengLuBo via getRecordingList, whose
 * result type ZYRecordingBean is shared with LiveReplayApi. The UserSession pair, ExamID and AppId
 * 20 are encoded with encodeV2 and sent through ApiClient. The request runs on the IO scheduler,
 * and the callback is notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYRecordingBean;
import com.zalronix.zyys.contract.RecordingContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class RecordingApi implements RecordingContract.Api {
  //录播列表
  @Override
  public void getMyRecordingList(String examId, final DataCallback<ZYRecordingBean> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // examId is put unchanged; nothing here checks it for null or empty.
    requestParams.put("ExamID", examId);
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClient.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getRecordingList(
            "YaoShiApi.KeCheng.MyKeChengLuBo",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
