/*
 * Asks the server for update information for a given app id and returns a ZYUpdateVersion. It is
 * the only call in this group that sends no session credentials. The caller's appId string is the
 * single signed parameter, sent to "Android.Product.GetUpdateVersion" with version "2" and a
 * millisecond timestamp.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.contract.UpdateVersionContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYUpdateVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateVersionApi implements UpdateVersionContract.Api {

    @Override
    public void getUpdateVersion(String appId, DataCallback<ZYUpdateVersion> callback) {
        RequestParams requestParams = new RequestParams();
        // AppId here is whatever string the caller passes, not the fixed number 20 used by the
        // other requests.
        requestParams.put("AppId", appId);
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .getUpdateVersion("Android.Product.GetUpdateVersion", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
