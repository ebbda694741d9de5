/*
 * Submits the user's answer to one question and returns a ZYSingleSubmit through the callback. The
 * answer, sbjType, relation id, question id and fuSbjId are placed beside the session credentials
 * and folded into a signSecure token. ApiService sends the token to
 * "YaoShiApi.TiKu.SbjTiJiaoAnswer" on the IO scheduler, and the result is observed on the main
 * thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.AnswerSubmitContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYSingleSubmit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnswerSubmitApi implements AnswerSubmitContract.Api {

    @Override
    public void submitAnswer(String answer, String sbjType, String relationId, String sbjId, String fuSbjId, DataCallback<ZYSingleSubmit> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserAnswer", answer);
        requestParams.put("SbjType", sbjType);
        // Argument names differ from the keys on the wire: relationId is sent as Rid and fuSbjId
        // as smallSbjId. Renaming a parameter leaves the request unchanged, but editing these
        // literal keys changes it.
        requestParams.put("Rid", relationId);
        requestParams.put("SbjId", sbjId);
        requestParams.put("smallSbjId", fuSbjId);
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);

        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .submitAnswer("YaoShiApi.TiKu.SbjTiJiaoAnswer", "2", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
