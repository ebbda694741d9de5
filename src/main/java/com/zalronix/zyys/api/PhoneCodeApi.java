package com.zalronix.zyys.api;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.zalronix.zyys.httpbean.ZYPhoneCodeBean;
import com.zalronix.zyys.contract.PhoneCodeContract;
import com.zalronix.zyys.network.ApiClient;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.DataCallback;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.ApiService;

/**
 * Both overloads send the same Mobile, Type and AppId request to GetJiaoYanMa. Neither reads
 * anything from UserSession.
 */
public class PhoneCodeApi implements PhoneCodeContract.View, PhoneCodeContract.Presenter{
    @Override
    public void getVerifyCode(String userAuthKey, String userGroupId, String phoneNum, String type, final DataCallback<ZYPhoneCodeBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", phoneNum);
        requestParams.put("Type", type);
        // AppId is an int here, matching every other request in this package. Mobile and Type are
        // passed through exactly as the caller gives them.
        requestParams.put("AppId",20);
        String url = requestParams.encodeV2(requestParams);
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getVerifyCode("YaoShiApi.Product.GetJiaoYanMa", "2", String.valueOf(System.currentTimeMillis()), url)
                .a(a_2.a())
                .c(b_2.d())
                .f(new CallbackObserver<>(dataCallback));
    }

    @Override
    public void getVerifyCode(String phoneNum, String type, final DataCallback<ZYPhoneCodeBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", phoneNum);
        requestParams.put("Type", type);
        requestParams.put("AppId",20);
        String url = requestParams.encodeV2(requestParams);
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getVerifyCode("YaoShiApi.Product.GetJiaoYanMa", "2", String.valueOf(System.currentTimeMillis()), url)
                .a(a_2.a())
                .c(b_2.d())
                .f(new CallbackObserver<>(dataCallback));
    }
}
