/*
 * Fetches the payment parameters for an order and returns them as ZYWeiXinPayParms. The order id,
 * credentials, AppId and a TimeStamp all go into the signSecure token. ApiService sends the token
 * as "YaoShiApi.UserInfoApi.GetWeiXinParam", version "2", with no separate timestamp argument, on
 * the IO scheduler with the result on the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.WeiXinPayContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYWeiXinPayParms;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeiXinPayApi implements WeiXinPayContract.Api {

    @Override
    public void getWeiXinPayParams(String orderId, DataCallback<ZYWeiXinPayParms> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("OrderId", orderId);
        requestParams.put("AppId", 20);
        // The timestamp is inside the signed parameters, so it has to be put before signSecure
        // runs; adding it afterwards would leave it out of the token.
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .getWeiXinPayParams("YaoShiApi.UserInfoApi.GetWeiXinParam", "2", token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
