/*
 * Fetches the logged-in user's address list. getAddressList sends only the session's group id and
 * auth key plus the AppId, builds the body with buildBody and posts it through ApiClientSecure's
 * ApiService proxy; the list arrives later in dataCallback through CallbackObserver on the main
 * thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.addresslist.AddressListContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYGetAddressList;

public class AddressListRequest implements AddressListContract {
    @Override
    public void getAddressList(DataCallback<ZYGetAddressList> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        // The timestamp argument is System.currentTimeMillis() as a decimal string, read again on
        // every call, so two calls share it only if they are made in the same millisecond.
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).getAddressList("YaoShiApi.UserInfoApi.GetAddressList", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
