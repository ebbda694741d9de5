package com.zalronix.zyys.api;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.zalronix.zyys.httpbean.ZYOrderDetails;
import com.zalronix.zyys.contract.OrderDetailContract;
import com.zalronix.zyys.network.ApiClientSecure;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.DataCallback;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class OrderDetailsApi implements OrderDetailContract.View {

    @Override
    public void getOrderDetails(String orderId, String state, final DataCallback<ZYOrderDetails> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("OrderId", orderId);
        requestParams.put("State", state);
        requestParams.put("AppId", 20);
        String url = requestParams.encodeV2(requestParams);
        // Leave the method name string's spelling and casing as written, because it names the
        // remote method.
        ApiClientSecure.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getOrderDetails(
                        "YaoShiApi.UserInfoApi.GetOrderXiangQIng",
                        "2",
                        String.valueOf(System.currentTimeMillis()),
                        url)
                .a(a_2.a())
                .c(b_2.d())
                .f(new CallbackObserver<>(dataCallback));
    }
}
