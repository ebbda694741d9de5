/*
 * Lists unfinished exams for a directory id, for both logged-in and anonymous users. The method
 * reads the session values once, sends them as they are, and derives IsDengLu from whether either
 * one is empty. It then builds a toQueryString token for "YaoShiApi.TiKu.GetWeiWanCheng" and sends
 * it through CommonApiService. The callback is a raw DataCallback, so no result type is checked at
 * compile time.
 */
package com.zalronix.zyys.api;

import android.text.TextUtils;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnfinishedExamApi {

    public void getUnfinishedExams(int eDirectoryID, DataCallback callback) {
        RequestParams requestParams = new RequestParams();
        // Reading each value once into a local keeps the IsDengLu flag consistent with the
        // credentials actually put into the request.
        String userGroupId = UserSession.getUserGroupId();
        String userAuthkey = UserSession.getUserAuthKey();
        requestParams.put("UserGroupId", userGroupId);
        requestParams.put("UserAuthKey", userAuthkey);
        requestParams.put("EDirId", eDirectoryID);
        requestParams.put("AppId", 20);
        // TextUtils.isEmpty is true for null or zero length, so a missing group id with a present
        // auth key still yields 0; 1 is sent only when both values are non-empty.
        if (TextUtils.isEmpty(userGroupId) || TextUtils.isEmpty(userAuthkey)) {
            requestParams.put("IsDengLu", 0); //是否登录 登录 1 未登录 0
        } else {
            requestParams.put("IsDengLu", 1);
        }
        String token = requestParams.toQueryString();
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .getUnfinishedExams("YaoShiApi.TiKu.GetWeiWanCheng", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }


}
