/*
 * Builds one request from the session credentials and the chapter ids, turns it into a token with
 * signSecure, and sends it on the secure client. The decoded paper, or the failure message, goes
 * to the view. The call runs on the io scheduler and its callbacks on the Android main thread, so
 * the view is always called on the UI thread. Both callbacks first ask PresenterManager whether
 * the view is detached, and drop the reply if it is.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.KnowledgeContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zyys.mvp.PresenterManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for the knowledge-point paper of a chapter (GetZhiShiDianPaper) and hands the reply to the view.
 */
public class KnowledgePresenter {

    /**
     * The screen that gets the reply; it is held for as long as the presenter lives.
     */
    private final KnowledgeContract.ResultView view;

    public KnowledgePresenter(KnowledgeContract.ResultView view) {
        this.view = view;
    }

    /** parentId: the chapter's subject; typeId: the chapter (bigZhangJieId); tableId: "0". */
    public void loadKnowledgePaper(int dirType, String parentId, String typeId, String tableId) {
        // Every field goes into one RequestParams, and signSecure turns the whole set into the
        // token, which is the only parameter payload of the call; a field put after the token is
        // built would not be sent.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID", dirType);
        requestParams.put("ParentId", parentId);
        requestParams.put("TypeId", typeId);
        requestParams.put("TableId", tableId);
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        // The method name, "2" and the current time in milliseconds travel as separate arguments
        // beside the token, so each call carries a fresh timestamp.
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .getKnowledgePaper("YaoShiApi.TiKu.GetZhiShiDianPaper", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<ZYKaoDianPaperBean>() {
                    @Override
                    public void onSuccess(ZYKaoDianPaperBean data) {
                        // A reply that arrives after the screen has gone is dropped instead of
                        // reaching a detached view; onFailure repeats the same guard.
                        if (!PresenterManager.getInstance().isDetached(view)) {
                            view.onKaoDianPaperLoaded(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (!PresenterManager.getInstance().isDetached(view)) {
                            view.onFailed(message);
                        }
                    }
                }));
    }
}
