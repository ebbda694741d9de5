/*
 * Adds and removes favourites for exam questions through CommonApiService. addShiTiFavorite sends
 * the tiXing, subject, paper and LanMuId values with a signSecure token through ApiClientSecure.
 * deleteShiTiFavorite takes a ShouCangId and sends a toQueryString token through ApiClient
 * instead. The two methods share no state, so either can be called on its own, and each reports
 * through its own AdDataCallback bean type.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.zyys.httpbean.ZYShiTiShouCangBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShiTiFavoriteApi {

    public void addShiTiFavorite(int tiXing, int subId, int paperId, int lanMuId,
                                 AdDataCallback<ZYShiTiShouCangBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("FenLei", tiXing);//试题类型
        requestParams.put("RelationId", subId);//试题ID
        // The table name is fixed, so this method can only favourite rows of that table;
        // AddFavoriteApi is the variant in which the caller picks TableType.
        requestParams.put("TableType", "TExamSubjects");//表名
        requestParams.put("PaperId", paperId);//试卷id
        requestParams.put("LanMuId", lanMuId);//栏目ID
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .addShiTiFavorite("YaoShiApi.TiKu.ShiTiShouCang", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * ShouCangId is sent as given with no check, so zero or a negative id still goes to the
     * server.
     */
    public void deleteShiTiFavorite(int ShouCangId, AdDataCallback<ZYDeleteShiTiShouCangBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("ShouCangId", ShouCangId);
        requestParams.put("AppId", 20);
        String token = requestParams.toQueryString();
        // This call uses ApiClient rather than the ApiClientSecure used by addShiTiFavorite above;
        // switching clients would change which client setup handles the request.
        ApiClient.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .deleteShiTiFavorite("YaoShiApi.TiKu.ShiTiShouCangDelete", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
