/*
 * Fetches a message list for the signed-in user with only UserGroupId, UserAuthKey and AppId 20 as
 * parameters, encoded with encodeV2 and sent by getMessageList on an ApiService built from
 * ApiClientSecure. NewsApi calls the same getMessageList with another method name and an extra
 * WeiZhi key, so both deliver ZYMessageList results.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.contract.MessageListContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class MessageListApi implements MessageListContract.Api {
  @Override
  public void getMessageList(final DataCallback<ZYMessageList> dataCallback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    // The request itself runs on the IO scheduler, and because observeOn comes after the service
    // call, the callback runs on the Android main thread.
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getMessageList(
            "YaoShiApi.UserInfoApi.GetXiaoXiList",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(dataCallback));
  }
}
