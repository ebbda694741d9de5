/*
 * Loads an exam list for a directory, subject and paper type and returns a ZYZhenTiExamListBean
 * through an AdDataCallback. The three ints join the session credentials in RequestParams, which
 * are turned into a token with toQueryString rather than signSecure. CommonApiService sends the
 * token as "YaoShiApi.TiKu.GetLiNianZhenTIExamList" with version "2" and the current millisecond
 * timestamp.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYZhenTiExamListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhenTiExamListApi {

    public void getZhenTiExamList(int eDirectoryID,int sbjID,int type, AdDataCallback<ZYZhenTiExamListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID",eDirectoryID);
        requestParams.put("SubjectID", sbjID);
        // type is forwarded as an int without checks, so any value, including zero or a negative
        // one, reaches the server as given.
        requestParams.put("PaperType",type);
        requestParams.put("AppId", 20);
        String token = requestParams.toQueryString();
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .getZhenTiExamList("YaoShiApi.TiKu.GetLiNianZhenTIExamList", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
