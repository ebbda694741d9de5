package com.zalronix.zyys.api;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.zalronix.zyys.httpbean.ZYMyLiveClassBean;
import com.zalronix.zyys.contract.MyLiveClassContract;
import com.zalronix.zyys.network.ApiClient;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.DataCallback;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

/**
 * Lists the user's live classes for one exam. The parameters match RecordingApi and LiveReplayApi;
 * only the method name and response type differ.
 */
public class MyLiveClassApi implements MyLiveClassContract.View {

  @Override
  public void getMyLiveClassList(String examId, final DataCallback<ZYMyLiveClassBean> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("ExamID", examId);
    requestParams.put("AppId", 20);
    String url = requestParams.encodeV2(requestParams);
    // Like the other ExamID list requests, this goes through ApiClient rather than
    // ApiClientSecure.
    ApiClient.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getMyLiveClassList(
            "YaoShiApi.KeCheng.MyKeChengZhiBo",
            "2",
            String.valueOf(System.currentTimeMillis()),
            url)
        .a(a_2.a())
        .c(b_2.d())
        .f(new CallbackObserver<>(callback));
  }
}
