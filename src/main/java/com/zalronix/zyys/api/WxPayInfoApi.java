/*
 * Fetches payment data for one order under Common.AppPay.GetWeiXinPay via getWxPayInfo on an
 * ApiService built from ApiClientSecure. Unlike AliPayInfoApi, it encodes with encodeV1 and passes
 * version "1", the same pairing that login uses. The request runs on the IO scheduler, and the
 * callback is notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zyys.contract.WxPayInfoContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class WxPayInfoApi implements WxPayInfoContract.Api {
  @Override
  public void getWxPayInfo(String orderId, final DataCallback<ZYOrderPayWxInfo> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("AppId", 20);
    // orderId is put as given, after AppId, and nothing here checks it.
    requestParams.put("OrderId", orderId);
    String req = requestParams.encodeV1(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getWxPayInfo(
            "Common.AppPay.GetWeiXinPay",
            "1",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
