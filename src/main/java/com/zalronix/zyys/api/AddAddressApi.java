/*
 * Sends a new or edited address for the logged-in user and reports the parsed ZYAddAddress to the
 * caller's callback. The method puts the session credentials and the form fields into
 * RequestParams and turns them into one token string with signSecure. It passes that token to
 * ApiService with the remote method name, version "2" and a millisecond timestamp. The request
 * runs on the RxJava IO scheduler, and CallbackObserver hands the result over on the Android main
 * thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.CityListContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddAddress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddAddressApi implements CityListContract.Api {

    @Override
    public void addAddress(String name, String phonenumber, String detailsaddress, String moren, String provinceid, String tableId, String cityid, DataCallback<ZYAddAddress> callback) {
        RequestParams requestParams = new RequestParams();
        // Both session values are read at call time, so a change of login between calls is picked
        // up by the next request.
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("XingMing", name);
        requestParams.put("Mobile", phonenumber);
        requestParams.put("Address", detailsaddress);
        // Parameters arrive in a different order from the keys: provinceid maps to Province,
        // cityid to City, and tableId to TableId.
        requestParams.put("Province", provinceid);
        requestParams.put("City", cityid);
        requestParams.put("IsDefault", moren);
        requestParams.put("TableId", tableId);
        // AppId is the fixed number 20 in every request of this group that carries session
        // credentials; only UpdateVersionApi lets the caller choose it.
        requestParams.put("AppId", 20);
        // Every field has to be put before this call, because the token is a String computed here
        // and later puts would not reach it.
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .addAddress("YaoShiApi.UserInfoApi.AddEditAddress", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
