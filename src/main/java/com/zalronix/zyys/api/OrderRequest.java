/*
 * Creates a purchase order for a package and reports an ad-linked order for tracking. createOrder
 * takes the group id and auth key from its caller, while trackAdOrder reads them from UserSession.
 * Both methods add their own ids and the AppId, build the body with buildBody and send it through
 * ApiService. The first uses ApiClientSecure and the second uses ApiClient, and each reply reaches
 * its callback through CallbackObserver.
 */
package com.zalronix.zyys.api;

import android.content.Context;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.order.OrderContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.CreateOrderId;
import com.zalronix.zyys.httpbean.EmptyBean;

public class OrderRequest implements OrderContract {
    @Override
    public void createOrder(Context context, String UserGroupId, String UserAuthKey, String PackageId, DataCallback<CreateOrderId> dataCallback) {
        RequestParams requestParams = new RequestParams();
        // These credentials come from the parameters, so the caller must pass the current login;
        // nothing here falls back to UserSession.
        requestParams.put("UserGroupId", UserGroupId);
        requestParams.put("UserAuthKey", UserAuthKey);//登录标识
        requestParams.put("PackageId", PackageId);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).createOrder("YaoShiApi.KeCheng.CreateOrderInfo", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }

    @Override
    public void trackAdOrder(String TableId, String OrderId, DataCallback<EmptyBean> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("TableId", TableId);
        requestParams.put("OrderId", OrderId);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        // The reply type is EmptyBean. The server method name sits under Common rather than under
        // YaoShiApi like the other calls in this package.
        ApiClient.create("https://api.example/service/api/").create(ApiService.class).trackAdOrder("Common.APP.AdOrderTrack", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
