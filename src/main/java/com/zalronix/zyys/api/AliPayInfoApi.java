/*
 * Fetches payment data for one order: orderId joins UserGroupId, UserAuthKey and AppId 20 in
 * RequestParams, the set is encoded with encodeV2, and getAliPayInfo on an ApiClientSecure-built
 * ApiService sends it with method name YaoShiApi.UserInfoApi.GetAliPayKeyString. The request runs
 * on the IO scheduler, and the CallbackObserver wrapping the callback is notified on the Android
 * main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zyys.contract.AliPayInfoContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class AliPayInfoApi implements AliPayInfoContract.Api {
  @Override
  public void getAliPayInfo(String orderId, final DataCallback<ZYOrderPayAliInfo> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // orderId is put as given; this method does no check for null or empty ids.
    requestParams.put("OrderId", orderId);
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getAliPayInfo(
            "YaoShiApi.UserInfoApi.GetAliPayKeyString",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
