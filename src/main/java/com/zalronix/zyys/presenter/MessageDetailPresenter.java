/*
 * Sends the session credentials and one message's TableId, turned into a token by signSecure, to
 * ReadXiaoXi on the secure client. The call runs on io, and the reply comes back on the main
 * thread. The reply goes through a ViewCallback with a null tag and a false flag, and only deliver
 * is overridden. ViewCallback's own handling therefore decides whether deliver runs, and deliver
 * passes the bean unchanged to onTranslateResult.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.MessageDetailContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYIsTranslate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Marks one message (TableId) read on the server.
 */
public class MessageDetailPresenter {

    private final MessageDetailContract.MessageDetailView view;
    /**
     * Fixed at construction, so every call to request() names the same message.
     */
    private final String tableId;

    public MessageDetailPresenter(MessageDetailContract.MessageDetailView view, String tableId) {
        this.view = view;
        this.tableId = tableId;
    }

    public void request() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", tableId);
        requestParams.put("AppId", 20);
        // The token covers the four fields put above it; a field added later would not be
        // included.
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .readMessage("YaoShiApi.UserInfoApi.ReadXiaoXi", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new ViewCallback<ZYIsTranslate>(view, null, false) {
                    @Override
                    void deliver(ZYIsTranslate data) {
                        // The bean reaches the view as it came; nothing here reads its result.
                        view.onTranslateResult(data);
                    }
                }));
    }
}
