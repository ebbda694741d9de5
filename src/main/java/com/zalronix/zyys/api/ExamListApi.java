/*
 * Fetches an exam list for a directory id and paper type and returns a ZYSubjectLanMuBean through
 * an AdDataCallback. The req string is built with toQueryString rather than signSecure. The call
 * goes through CommonApiService instead of ApiService, using method "YaoShiApi.TiKu.GetLieBiao",
 * version "2" and the current millisecond timestamp.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamListApi {

    public void getExamList(int eDirId,int type, AdDataCallback<ZYSubjectLanMuBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // The directory id goes out under EDirectoryID here, while ZhenTiExamListApi and
        // ZhangJieExamListApi use EDirID and UnfinishedExamApi uses EDirId, so each key has to
        // stay as written for its endpoint.
        requestParams.put("EDirectoryID", eDirId);
        requestParams.put("PaperType",type);
        requestParams.put("AppId", 20);
        String token = requestParams.toQueryString();
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .getExamList("YaoShiApi.TiKu.GetLieBiao", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }


}
