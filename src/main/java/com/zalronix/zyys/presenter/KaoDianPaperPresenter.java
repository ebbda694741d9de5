/*
 * Sends one signed request for the paper of a user and column and passes the reply to
 * onKaoDianPaperLoaded. Session credentials, the given UserId and LanMuId, and AppId are all put
 * before signSecure builds the last argument. The request runs on the io scheduler and answers on
 * the main thread. The view is skipped when PresenterManager says it has detached.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.KaoDianPaperContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zyys.mvp.PresenterManager;
import com.zalronix.zyys.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks up the 智能组卷 paper of a column (GetZhiNengZuJuan) and hands the reply to the view as it came.
 */
public class KaoDianPaperPresenter {

    private final KaoDianPaperContract.KaoDianPaperView view;

    public KaoDianPaperPresenter(KaoDianPaperContract.KaoDianPaperView view) {
        this.view = view;
    }

    public void load(String userId, String lanmuId) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserId", userId);
        params.put("LanMuId", lanmuId);
        params.put("AppId", 20);
        // signSecure is called while the call is built, after every put, so the signed value
        // covers all five parameters.
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .getZhiNengZuJuan("YaoShiApi.TiKu.GetZhiNengZuJuan", "2", String.valueOf(System.currentTimeMillis()),
                        params.signSecure(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<ZYKaoDianPaperBean>() {
                    @Override
                    public void onSuccess(ZYKaoDianPaperBean data) {
                        // The reply is not checked for a "true" result, so the view also receives
                        // refused replies and must read the result itself.
                        if (!PresenterManager.getInstance().isDetached(view)) {
                            view.onKaoDianPaperLoaded(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure toast goes through ToastUtils without asking whether the
                        // view has detached, since it does not touch the view.
                        ToastUtils.show(message);
                    }
                }));
    }
}
