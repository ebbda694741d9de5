/*
 * Loads the categories under one directory for the logged-in user. getCategories sends the
 * caller's directoryId under the key DirectoryId, along with the session's group id and auth key.
 * It builds the body and posts it through ApiClientSecure, and the ZYCollection result is handed
 * to dataCallback asynchronously.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.category.CategoryContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYCollection;

public class CategoryRequest implements CategoryContract {
    @Override
    public void getCategories(String directoryId, DataCallback<ZYCollection> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        // directoryId is passed through as given; a null or empty value is not checked here.
        requestParams.put("DirectoryId", directoryId);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).getCategory("YaoShiApi.UserInfoApi.SanJiLanMu", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
