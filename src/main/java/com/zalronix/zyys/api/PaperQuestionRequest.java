/*
 * Loads the question list of one exam paper for the logged-in user, in a chosen answering mode.
 * loadPaperQuestions always sends the session ids, paperId, mode under ZuoTiMoShi, isReDo and
 * AppId. It adds two optional keys only when their values are positive. It then builds the body
 * with buildPlain and posts it through CommonApiService on ApiClientSecure.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;

public class PaperQuestionRequest {
    public void loadPaperQuestions(int paperId, int mode, int isReDo, int rid, int onlyError, AdDataCallback<ZYPaperQuestionListBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", paperId);
        params.put("ZuoTiMoShi", mode);
        params.put("IsReDo", isReDo);
        // OnlyError is sent only when onlyError is above zero: 0 or -1 leaves the key out
        // entirely, while 1 sends OnlyError=1.
        if (onlyError > 0) {
            params.put("OnlyError", onlyError);
        }
        // Rid follows the same rule: rid 0 omits the key, while rid 42 sends Rid=42.
        if (rid > 0) {
            params.put("Rid", rid);
        }
        params.put("AppId", 20);
        String body = params.buildPlain();
        ApiClientSecure.create("https://api.example/service/api/")
                .create(CommonApiService.class)
                .getPaperQuestions("YaoShiApi.TiKu.GetExamPaperQuestionList", "2", String.valueOf(System.currentTimeMillis()), body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
