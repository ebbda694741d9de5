/*
 * Requests a code for a phone number under YaoShiApi.Product.GetJiaoYanMa, the same term that
 * RegisterApi sends back as the JiaoYanMa key. The class serves two contracts, SessionApi and Api,
 * through two getVerifyCode overloads whose requests are identical: Mobile, Type and AppId 20 are
 * encoded with encodeV2, sent through ApiClient, run on the IO scheduler and reported on the
 * Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYPhoneCodeBean;
import com.zalronix.zyys.contract.PhoneCodeContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;

public class PhoneCodeApi implements PhoneCodeContract.SessionApi, PhoneCodeContract.Api{
    /**
     * Both overloads build the same request, so a change to the parameters or method name has to
     * be made in each.
     */
    @Override
    public void getVerifyCode(String userAuthKey, String userGroupId, String phoneNum, String type, final DataCallback<ZYPhoneCodeBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", phoneNum);
        // Type is sent as the caller's string; the caller chooses its value, not this method.
        requestParams.put("Type", type);
        requestParams.put("AppId",20);
        String req = requestParams.encodeV2(requestParams);
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getVerifyCode("YaoShiApi.Product.GetJiaoYanMa", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(dataCallback));
    }

    @Override
    public void getVerifyCode(String phoneNum, String type, final DataCallback<ZYPhoneCodeBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", phoneNum);
        requestParams.put("Type", type);
        requestParams.put("AppId",20);
        String req = requestParams.encodeV2(requestParams);
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getVerifyCode("YaoShiApi.Product.GetJiaoYanMa", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(dataCallback));
    }
}
