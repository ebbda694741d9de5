/*
 * Retrieves the consultation items the logged-in user has collected. getConsultationCollection
 * sends just the session's group id, auth key and AppId through ApiClientSecure, and hands the
 * ZYConsultation reply to dataCallback on the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.consultationcollection.ConsultationCollectionContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYConsultation;

public class ConsultationCollectionRequest implements ConsultationCollectionContract {
    @Override
    public void getConsultationCollection(DataCallback<ZYConsultation> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("AppId", 20);
        // The body here comes from serialize rather than buildBody, which most requests in this
        // package call, so a change to the body format has to cover both methods of RequestParams.
        String body = requestParams.serialize(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).consultationCollection("YaoShiApi.UserInfoApi.ZiXunShouCang", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
