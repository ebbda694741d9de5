/*
 * Fetches paged consultation data and a recommendation list for a given WeiZhi value. Neither
 * method reads UserSession, so both calls carry no login fields, only their own parameters and the
 * AppId. Each method builds a body with buildBody and posts it through ApiClientSecure's
 * ApiService proxy with its own server method name. Each then delivers the typed reply to its
 * callback through CallbackObserver.
 */
package com.zalronix.zyys.api;

import android.content.Context;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.contract.consultation.ConsultationContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYFragmentConsultation;
import com.zalronix.zyys.httpbean.ZYRecommendation;

public class ConsultationRequest implements ConsultationContract {
    @Override
    public void getConsultationData(Context context, String WeiZhi, String PageIndex, String PageSize, DataCallback<ZYFragmentConsultation> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("WeiZhi", WeiZhi);
        // PageIndex and PageSize are strings and go out unchanged; no paging arithmetic or parsing
        // happens here.
        requestParams.put("PageIndex", PageIndex);
        requestParams.put("PageSize", PageSize);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).getConsultationData("YaoShiApi.Product.GetZiXunData", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }

    @Override
    public void getRecommendation(Context context, String WeiZhi, DataCallback<ZYRecommendation> dataCallback) {
        // This follows the same flow as getConsultationData but without paging keys, so the server
        // sees only WeiZhi and AppId.
        RequestParams requestParams = new RequestParams();
        requestParams.put("WeiZhi", WeiZhi);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).getRecommendation("YaoShiApi.Product.ReMenTuiJian", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
