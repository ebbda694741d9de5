/*
 * Fetches two views of the logged-in user's papers with the same filters: collected papers and the
 * list of exam records. getPaperCollection and getExamRecordList build identical parameter sets
 * from the session ids, Directory, SubjectId, PaperType and AppId. They differ only in the
 * ApiService method, the server method name and the reply type. Both post through ApiClientSecure
 * and return before the reply arrives in dataCallback.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.collection.CollectionContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;

public class PaperCollectionRequest implements CollectionContract {
    @Override
    public void getPaperCollection(int Directory, int SubjectId, int PaperType, DataCallback<ZYCollectionDetails> dataCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        // Directory, SubjectId and PaperType are ints and go out as given, with no range check.
        requestParams.put("Directory", Directory);
        requestParams.put("SubjectId", SubjectId);
        requestParams.put("PaperType", PaperType);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).paperCollection("YaoShiApi.UserInfoApi.PaperShouCang", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));

    }

    @Override
    public void getExamRecordList(int Directory, int SubjectId, int PaperType, DataCallback<ZYHistoricalTest> dataCallback) {
        // This method uses the same parameters as getPaperCollection. If both calls should stay
        // filtered alike, a key added to one method has to be added here too.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());//登录组id
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());//登录标识
        requestParams.put("Directory", Directory);
        requestParams.put("SubjectId", SubjectId);
        requestParams.put("PaperType", PaperType);
        requestParams.put("AppId", 20);
        String body = requestParams.buildBody(requestParams);
        // The reply is typed ZYHistoricalTest and reaches dataCallback on the main thread.
        ApiClientSecure.create("https://api.example/service/api/").create(ApiService.class).getExamRecordList("YaoShiApi.UserInfoApi.GetExamRecordList", "2", String.valueOf(System.currentTimeMillis()), body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CallbackObserver<>(dataCallback));
    }
}
