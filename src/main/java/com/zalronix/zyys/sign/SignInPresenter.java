/*
 * Sends the signed-in user's invite code through ApiClient's ApiService on an IO thread and
 * delivers the reply on the main thread; group id and auth key are read from UserSession on each
 * call.
 */
package com.zalronix.zyys.sign;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.signinvite.ZYUseInviteCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Uses an invite code for the signed-in user; the answer goes to SignView.handleDialogResult.
 */
public class SignInPresenter {

    private final SignPresenter.SignView view;

    public SignInPresenter(SignPresenter.SignView view) {
        this.view = view;
    }

    public void useInviteCode(String inviteCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("InviteCode", inviteCode);
        requestParams.put("AppId", 20);
        // The four parameters travel as one string built by encodeV2.
        String req = requestParams.encodeV2(requestParams);
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .useInviteCode("YaoShiApi.UserInfoApi.UseInviteCode", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<ZYUseInviteCodeBean>() {
                    @Override
                    public void onSuccess(ZYUseInviteCodeBean data) {
                        // The bean reaches the view whatever its result; telling success from
                        // refusal is up to handleDialogResult.
                        view.handleDialogResult(data);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.showToast(message);
                    }
                }));
    }
}
