package com.zalronix.zyys.api;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.zalronix.zyys.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zyys.contract.AliPayInfoContract;
import com.zalronix.zyys.network.ApiClientSecure;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.DataCallback;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

/**
 * Fetches the Alipay key string for one order. Compare WxPayInfoApi, which builds its request with
 * V1 encoding instead.
 */
public class AliPayInfoApi implements AliPayInfoContract.View {
  @Override
  public void getAliPayInfo(String orderId, final DataCallback<ZYOrderPayAliInfo> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("OrderId", orderId);
    requestParams.put("AppId", 20);
    String url = requestParams.encodeV2(requestParams);
    // Alipay goes through a YaoShiApi method with version "2", while the WeChat pay request uses
    // Common.AppPay with version "1".
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getAliPayInfo(
            "YaoShiApi.UserInfoApi.GetAliPayKeyString",
            "2",
            String.valueOf(System.currentTimeMillis()),
            url)
        .a(a_2.a())
        .c(b_2.d())
        .f(new CallbackObserver<>(callback));
  }
}
