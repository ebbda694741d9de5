package com.zalronix.zyys.api;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.zalronix.zyys.httpbean.AgreementBean;
import com.zalronix.zyys.network.AdDataCallback;
import com.zalronix.zyys.network.ApiClientSecure;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;

/**
 * Fetches agreement status and text. This class implements no contract and takes AdDataCallback
 * rather than DataCallback.
 */
public class AgreementApi {

    public void getAgreementStatus(final AdDataCallback<AgreementBean> adDataCallBack){
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        // Uses plain encode() rather than encodeV1 or encodeV2, yet still passes version "2". This
        // is the only such pairing in this package.
        String url = requestParams.encode();
        ApiClientSecure.forBaseUrl("https://api.example/service/api/")
                .create(CommonApiService.class)
                .requestAgreement("Common.Users.GetIsAgreeApp", "2", String.valueOf(System.currentTimeMillis()),url)
                .a(a_2.a())
                .c(b_2.d())
                .f(new CallbackObserver(adDataCallBack));
    }

    /**
     * Sends the same request as getAgreementStatus; only the remote method name differs. Both
     * results arrive as AgreementBean.
     */
    public void getAgreement(final AdDataCallback<AgreementBean> adDataCallBack){
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        String url = requestParams.encode();
        ApiClientSecure.forBaseUrl("https://api.example/service/api/")
                .create(CommonApiService.class)
                .requestAgreement("Common.Users.AgreementApp", "2", String.valueOf(System.currentTimeMillis()),url)
                .a(a_2.a())
                .c(b_2.d())
                .f(new CallbackObserver(adDataCallBack));
    }
}
