/*
 * Lists the questions the logged-in user got wrong, filtered by directory, subject and paper type.
 * getErrorSubjects sends the session ids plus the three int filters, builds the body and posts it
 * through ApiClientSecure. The ZYErrorSubject reply arrives in dataCallback on the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.errorsubject.ErrorSubjectContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYErrorSubject;

public class ErrorSubjectRequest implements ErrorSubjectContract {
    @Override
    public void getErrorSubjects(int Directory, int SubjectId, int PaperType, DataCallback<ZYErrorSubject> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        // The three ints are passed as given, so zero or negative values are sent too.
        // PaperQuestionRequest differs here, because it drops its optional keys when they are not
        // positive.
        requestParams.put("Directory", Directory);
        requestParams.put("SubjectId", SubjectId);
        requestParams.put("PaperType", PaperType);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).getErrorSubjects("YaoShiApi.UserInfoApi.ErrorSbj", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));

    }
}
