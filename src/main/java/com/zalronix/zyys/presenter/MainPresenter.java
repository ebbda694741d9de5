/*
 * Runs two separate startup requests that share the view. load goes through UpdateVersionApi with
 * "20", while loadAlertAd builds and encodes its own request and sends it with ApiClient, running
 * on io with callbacks on the main thread. Each request hands a reply to the view only when its
 * result is exactly "true". Refusals and failed calls end with no effect on the screen.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.UpdateVersionApi;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.contract.UserPresenter;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.AlertGuangGaoBean;
import com.zalronix.zyys.httpbean.ZYUpdateVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home screen's startup checks: the newest version and the daily pop-up ad (position "30").
 * Failures are dropped: neither is needed to use the app.
 */
public class MainPresenter {

    private final UserPresenter.UserView view;

    public MainPresenter(UserPresenter.UserView view) {
        this.view = view;
    }

    public void load() {
        new UpdateVersionApi().getUpdateVersion("20", new DataCallback<ZYUpdateVersion>() {
            @Override
            public void onSuccess(ZYUpdateVersion data) {
                // The comparison is null-safe: a null or any other result counts as a refusal, and
                // only the data part of an accepted reply reaches onVersionChecked.
                if ("true".equals(data.getResult())) {
                    view.onVersionChecked(data.getData());
                }
            }

            // The body is empty, so a failed version check leaves the screen unchanged.
            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void loadAlertAd() {
        // Position "30" is sent to Common.APP.GetLunBoTu. encodeV2, not signSecure, packs the two
        // fields into the single req argument, so both must be put before it runs.
        RequestParams requestParams = new RequestParams();
        requestParams.put("Position", "30");
        requestParams.put("AppId", 20);
        String req = requestParams.encodeV2(requestParams);
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getAlertAd("Common.APP.GetLunBoTu", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<AlertGuangGaoBean>() {
                    @Override
                    public void onSuccess(AlertGuangGaoBean data) {
                        // Here the whole bean, not just its data, goes to handleDialogResult, and
                        // only for an exact "true"; a refusal is dropped like a failure.
                        if ("true".equals(data.getResult())) {
                            view.handleDialogResult(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                }));
    }
}
