/*
 * Sends two kinds of request for one ad position: a carousel load and a click record. Each is
 * built as a RequestParams, encoded with encodeV2 and passed with a method name, "2" and the
 * current time in milliseconds. Both run on the io scheduler and answer on the main thread. Only a
 * reply whose result is "true" reaches the view. Apart from its view and position, the presenter
 * keeps no state between calls.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.AdContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.ZYInformationCarousel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The carousel of one position (e.g. "80", the question tab) into showCarousel, and a tapped item's click record
 * into onEmptyResult. A refused or failed call leaves the screen as it is.
 */
public class AdPresenter {

    private final AdContract.ResultView view;
    private final String position;

    public AdPresenter(AdContract.ResultView view, String position) {
        this.view = view;
        this.position = position;
    }

    public void loadCarousel() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Position", position);
        requestParams.put("AppId", 20);
        // Only the item list from getData() is handed to showCarousel, so the view never sees the
        // result flag or the error message.
        service().getCarousel("Common.APP.GetLunBoTu", "2", String.valueOf(System.currentTimeMillis()),
                requestParams.encodeV2(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<ZYInformationCarousel>() {
                    @Override
                    public void onSuccess(ZYInformationCarousel data) {
                        if ("true".equals(data.getResult())) {
                            view.showCarousel(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                }));
    }

    /** Records a tap on the item tableId, with the signed-in user when there is one. */
    public void recordClick(String tableId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", tableId);
        // Position comes from the constructor, so the click is recorded against the same position
        // the carousel was loaded for.
        requestParams.put("Position", position);
        requestParams.put("AppId", 20);
        service().trackAdClick("Common.APP.AdClickTrack", "2", String.valueOf(System.currentTimeMillis()),
                requestParams.encodeV2(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        if ("true".equals(data.getResult())) {
                            view.onEmptyResult(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                }));
    }

    /**
     * Shared by both requests so they always go to the same base URL and service interface.
     * ApiClient is asked for the service again on every call.
     */
    private static ApiService service() {
        return ApiClient.forBaseUrl("https://api.example/service/api/").create(ApiService.class);
    }
}
