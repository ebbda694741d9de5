/*
 * Uploads an exam attempt with its answers, timings and counts, and returns a
 * ZYUploadExamAnswersBean through an AdDataCallback. Start and end times arrive as epoch
 * milliseconds and are formatted with a per-instance SimpleDateFormat before going into
 * RequestParams with the answer array. The params become a toQueryString token, which
 * SignedParamsBuilder wraps with the method, version and timestamp into RequestBody parts.
 * CommonApiService then sends those parts in a postFields request.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.CommonApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.http.SignedParamsBuilder;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class UploadAnswersApi {
    /**
     * The formatter is created once in the constructor and reused by every uploadExamAnswers call
     * on this instance.
     */
    private SimpleDateFormat dateFormat;

    public UploadAnswersApi() {
        // The pattern gives 24-hour times to the second. No time zone is set, so the device
        // default applies, and the all-numeric pattern uses no locale-dependent month or day
        // names.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    public void uploadExamAnswers(int paperId, long startTime, long endTime,
                                  JSONArray dataArray, int questionTime, int zhongTu, int tiMuShu,
                                  int type,
                                  AdDataCallback<ZYUploadExamAnswersBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PaperId", paperId);
        // Both times are formatted on the calling thread before the request is built, so the
        // server receives text in the yyyy-MM-dd HH:mm:ss form rather than raw milliseconds.
        requestParams.put("StartTime", dateFormat.format(new Date(startTime)));
        requestParams.put("StopTime", dateFormat.format(new Date(endTime)));
        requestParams.put("AppId", 20);
        // Argument names differ from the keys: questionTime is sent as KaoShiTime, zhongTu as
        // IsBaoCun and type as ZuoTiMoShi.
        requestParams.put("KaoShiTime", questionTime);
        requestParams.put("IsBaoCun", zhongTu);
        requestParams.put("ZuoTiMoShi", type);
        requestParams.put("YiZuoTiMuShu", tiMuShu);//已做题目数
        // The JSONArray is put as an object, and turning it into text is left to
        // RequestParams.toQueryString.
        requestParams.put("AnswerList", dataArray);
        String token = requestParams.toQueryString();
        Map<String, RequestBody> params = SignedParamsBuilder.create()
                .add("method", "YaoShiApi.TiKu.UpLoadExamAnswer")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("req", token)
                .build();
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(CommonApiService.class)
                .postFields(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }


}
