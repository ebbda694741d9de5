/*
 * Sends the default flag for one stored address, identified by its TableId, and returns a
 * ZYAddressDelete through the callback. The two values join the session credentials in a
 * signSecure token. ApiService posts the token as "YaoShiApi.UserInfoApi.SetDefaultAddress",
 * version "2", with a millisecond timestamp. The request runs on the IO scheduler and reports on
 * the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.SetDefaultAddressContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetDefaultAddressApi implements SetDefaultAddressContract.Api {

    @Override
    public void setDefaultAddress(String tableid, String isDefault, DataCallback<ZYAddressDelete> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", tableid);
        // isDefault is a String passed through as given, under the same IsDefault key that
        // AddAddressApi fills from its moren argument, so both calls send whatever flag text their
        // callers choose.
        requestParams.put("IsDefault", isDefault);
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .setDefaultAddress("YaoShiApi.UserInfoApi.SetDefaultAddress", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
