/*
 * Requests the list of mock-exam contests for one directory and paper type. loadMockExams builds
 * the body with buildPlain from the session ids, the two ints and the AppId, then posts it through
 * a CommonApiService proxy from ApiClientSecure. The result goes to an AdDataCallback rather than
 * a DataCallback, and the class implements no contract interface.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYDryCompeBeanExanListBean;

public class MockExamRequest {
    public void loadMockExams(int directoryId,int type,AdDataCallback<ZYDryCompeBeanExanListBean> dataCallback){
        RequestParams params=new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey",UserSession.getUserAuthKey());
        // directoryId is sent under the key EDirID and type under PaperType. The ints are not
        // range-checked.
        params.put("EDirID",directoryId);
        params.put("PaperType",type);
        params.put("AppId", 20);
        String body=params.buildPlain();
        // subscribeOn runs the request on the io scheduler and observeOn brings the result back to
        // the main thread; the method itself returns before any reply.
        ApiClientSecure.create("https://api.example/service/api/")
                .create(CommonApiService.class)
                .getMockExamList("YaoShiApi.TiKu.GetMoKaoDaSaiExamList","2",String.valueOf(System.currentTimeMillis()),body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new CallbackObserver<>(dataCallback));
    }
}
