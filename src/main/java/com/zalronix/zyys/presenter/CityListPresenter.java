/*
 * Sends one signed request for the area list and passes the reply's data to setCityList. Unlike
 * the encodeV2 requests, this one is signed with signSecure and sent through ApiClientSecure. The
 * call runs on the io scheduler, answers on the main thread, and is wrapped in a ViewCallback over
 * the view.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.CityListContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYGetCity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the provinces and their cities for the address form's area picker.
 */
public class CityListPresenter {

    private final CityListContract.CityListView view;

    public CityListPresenter(CityListContract.CityListView view) {
        this.view = view;
    }

    public void loadCities() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        // The token is made after all three parameters are put, so it covers them. It is a String
        // already returned, so a parameter put after this line cannot be part of it.
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .getCityList("YaoShiApi.UserInfoApi.GetCityList", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new ViewCallback<ZYGetCity>(view, null, false) {
                    @Override
                    void deliver(ZYGetCity data) {
                        view.setCityList(data.getData());
                    }
                }));
    }
}
