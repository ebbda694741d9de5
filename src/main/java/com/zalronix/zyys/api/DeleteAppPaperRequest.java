/*
 * Deletes one app paper, identified by PaperId, for the logged-in user. deleteAppPaper puts the
 * session ids, PaperId and AppId into RequestParams, builds the body with buildPlain, and posts it
 * through a CommonApiService proxy from ApiClientSecure. The ZYDeleteAppPaperBean result goes to
 * callback on the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.paper.DeleteAppPaperContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;

public class DeleteAppPaperRequest implements DeleteAppPaperContract {
    @Override
    public void deleteAppPaper(int PaperId, DataCallback<ZYDeleteAppPaperBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", PaperId);
        params.put("AppId", 20);
        // buildPlain takes no argument, unlike the buildBody(requestParams) form used by most
        // requests in this package.
        String body = params.buildPlain();
        ApiClientSecure.create("https://api.example/service/api/")
                .create(CommonApiService.class)
                .deleteAppPaper("YaoShiApi.TiKu.DeleteAppPaper", "2", String.valueOf(System.currentTimeMillis()), body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
