/*
 * Builds one request for a position's ads, sends it off the main thread and hands an accepted
 * reply to the view. Position and AppId are encoded with encodeV2 into the last argument of getAd,
 * next to the current time in milliseconds. A reply reaches the view only when its result is the
 * string "true". Any other result, and any failure, ends without a call to the view.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.contract.UserPresenter;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ADBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the ads of one position (e.g. "20", the launch ad kept for the next start) into onBeanLoaded.
 */
public class AdLoader {

    private final UserPresenter.UserView view;
    private final String position;

    public AdLoader(UserPresenter.UserView view, String position) {
        this.view = view;
        this.position = position;
    }

    public void load() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Position", position);
        requestParams.put("AppId", 20);
        String req = requestParams.encodeV2(requestParams);
        // subscribeOn puts the network call on the io scheduler wherever it stands in the chain,
        // and observeOn makes onSuccess run on the main thread, where the view may be touched.
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getAd("Common.APP.GetLunBoTu", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<ADBean>() {
                    @Override
                    public void onSuccess(ADBean data) {
                        if ("true".equals(data.getResult())) {
                            view.onBeanLoaded(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                }));
    }
}
