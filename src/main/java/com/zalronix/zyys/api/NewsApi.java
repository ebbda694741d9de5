package com.zalronix.zyys.api;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.contract.NewsContract;
import com.zalronix.zyys.network.ApiClientSecure;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.DataCallback;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

/**
 * Fetches news items through the same getMessageList service method and ZYMessageList type that
 * MessageListApi uses.
 */
public class NewsApi implements NewsContract.View {

  @Override
  public void getNewsList(final DataCallback<ZYMessageList> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    // WeiZhi is sent as the string "7", while AppId is an int. It and the method name are what set
    // this request apart from MessageListApi.
    requestParams.put("WeiZhi", "7");
    requestParams.put("AppId", 20);
    String url = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getMessageList(
            "YaoShiApi.Product.GetZiXunData",
            "2",
            String.valueOf(System.currentTimeMillis()),
            url)
        .a(a_2.a())
        .c(b_2.d())
        .f(new CallbackObserver<>(callback));
  }
}
