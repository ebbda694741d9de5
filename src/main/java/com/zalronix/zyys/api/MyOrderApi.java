/*
 * Fetches the signed-in user's order list under YaoShiApi.UserInfoApi.GetUserOrderList via
 * getOrderList on an ApiService built from ApiClientSecure. Only the UserSession pair and AppId 20
 * are sent, encoded with encodeV2. The request runs on the IO scheduler, and the callback is
 * notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYMyOrder;
import com.zalronix.zyys.contract.MyOrderContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class MyOrderApi implements MyOrderContract.Api {
  @Override
  public void getMyOrderList(final DataCallback<ZYMyOrder> dataCallback) {
    RequestParams requestParams = new RequestParams();
    // Session values are read on each call, so a later login changes what the next request sends.
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getOrderList(
            "YaoShiApi.UserInfoApi.GetUserOrderList",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(dataCallback));
  }
}
