/*
 * Removes one error record for the logged-in user. deleteErrorRecord sends the session's group id
 * and auth key, the record id under RId, and the TableName the record belongs to. It posts the
 * built body through ApiClientSecure, and the reply, typed with the shared ZYAddressDelete bean,
 * reaches dataCallback through CallbackObserver.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.errorrecord.DeleteErrorRecordContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

public class DeleteErrorRecordRequest implements DeleteErrorRecordContract {
    @Override
    public void deleteErrorRecord(String rId, String TableName, DataCallback<ZYAddressDelete> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        // The parameter rId is sent under the capitalised key RId; the server sees that spelling,
        // not the Java name.
        requestParams.put("RId", rId);
        requestParams.put("TableName", TableName);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).deleteErrorRecord("YaoShiApi.UserInfoApi.DeleteErrorRecord", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
