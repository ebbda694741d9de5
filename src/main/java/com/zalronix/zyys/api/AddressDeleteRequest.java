/*
 * Asks the server to delete one saved address of the logged-in user. deleteAddress puts the
 * session's group id and auth key and the caller's TableId into RequestParams, then builds a body
 * string. It sends that body through an ApiService proxy made by ApiClientSecure and returns
 * straight after subscribing; the reply reaches dataCallback later through CallbackObserver.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.addressdelete.AddressDeleteContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

public class AddressDeleteRequest implements AddressDeleteContract {
    @Override
    public void deleteAddress(String TableId, DataCallback<ZYAddressDelete> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("TableId",TableId);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        // subscribeOn runs the request on the RxJava io scheduler, and observeOn delivers the
        // outcome on the Android main thread.
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).deleteAddress("YaoShiApi.UserInfoApi.DeleteAddress", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
