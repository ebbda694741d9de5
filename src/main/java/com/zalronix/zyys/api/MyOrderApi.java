package com.zalronix.zyys.api;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.zalronix.zyys.httpbean.ZYMyOrder;
import com.zalronix.zyys.contract.MyOrderContract;
import com.zalronix.zyys.network.ApiClientSecure;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.DataCallback;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

/**
 * Lists the user's orders. Only the session fields and AppId are sent, so the result depends
 * entirely on the current UserSession.
 */
public class MyOrderApi implements MyOrderContract.View {
  @Override
  public void getMyOrderList(final DataCallback<ZYMyOrder> dataCallback) {
    RequestParams requestParams = new RequestParams();
    // UserSession is read at call time, so a call made after the session changes sends the new
    // values.
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("AppId", 20);
    String url = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getOrderList(
            "YaoShiApi.UserInfoApi.GetUserOrderList",
            "2",
            String.valueOf(System.currentTimeMillis()),
            url)
        .a(a_2.a())
        .c(b_2.d())
        .f(new CallbackObserver<>(dataCallback));
  }
}
