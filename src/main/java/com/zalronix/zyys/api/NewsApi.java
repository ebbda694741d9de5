/*
 * Fetches data under YaoShiApi.Product.GetZiXunData by reusing getMessageList, the same ApiService
 * call that MessageListApi makes, so the result type is ZYMessageList too. Parameters are the
 * UserSession pair, a fixed WeiZhi and AppId 20, encoded with encodeV2 and sent through
 * ApiClientSecure. The callback is notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.contract.NewsContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class NewsApi implements NewsContract.Api {

  @Override
  public void getNewsList(final DataCallback<ZYMessageList> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // WeiZhi goes in as the string "7", while AppId goes in as the int 20.
    requestParams.put("WeiZhi", "7");
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getMessageList(
            "YaoShiApi.Product.GetZiXunData",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
