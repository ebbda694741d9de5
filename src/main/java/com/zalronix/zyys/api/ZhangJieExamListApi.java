/*
 * Loads an exam list for a directory id and subject id and returns a ZYZhangJieExamListBean
 * through an AdDataCallback. The values are signed with signSecure and sent as
 * "YaoShiApi.TiKu.ZhangJieLianXiListFast" through ApiClientSecure.defaultService(). This is the
 * only call in this group that does not name its base URL and service interface explicitly.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYZhangJieExamListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhangJieExamListApi {

    public void getZhangJieExamList(int eDirectoryID, int sbjID, AdDataCallback<ZYZhangJieExamListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID",eDirectoryID);
        requestParams.put("SubjectID", sbjID);
        // PaperType is always sent, but as an empty string, while ZhenTiExamListApi fills the same
        // key from a caller argument.
        requestParams.put("PaperType","");
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.defaultService()
                .getZhangJieExamList("YaoShiApi.TiKu.ZhangJieLianXiListFast", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
