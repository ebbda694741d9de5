/*
 * Fetches details for one order under YaoShiApi.UserInfoApi.GetOrderXiangQIng via getOrderDetails
 * on an ApiService built from ApiClientSecure. orderId and state are added to the UserSession pair
 * and AppId 20, and the set is encoded with encodeV2. The request runs on the IO scheduler, and
 * the callback is notified on the Android main thread, so it may update UI directly.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYOrderDetails;
import com.zalronix.zyys.contract.OrderDetailContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;

public class OrderDetailsApi implements OrderDetailContract.Api {

    @Override
    public void getOrderDetails(String orderId, String state, final DataCallback<ZYOrderDetails> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // orderId and state are passed through unchanged; the caller chooses state, and nothing
        // here checks either value.
        requestParams.put("OrderId", orderId);
        requestParams.put("State", state);
        requestParams.put("AppId", 20);
        String req = requestParams.encodeV2(requestParams);
        ApiClientSecure.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getOrderDetails(
                        "YaoShiApi.UserInfoApi.GetOrderXiangQIng",
                        "2",
                        String.valueOf(System.currentTimeMillis()),
                        req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(dataCallback));
    }
}
