/*
 * Implements the two user-profile calls of NetworkPresenter.Api: editing profile fields and saving
 * a head image. editUserInfo puts the nikeName, xueli, sex and worknianxian strings into signed
 * parameters and uses the dedicated ApiService.editUserInfo endpoint. saveUserHeadImage signs only
 * the credentials and sends the image as a separate part through postFields. Both run the request
 * on the IO scheduler and deliver the parsed bean to the DataCallback on the main thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.NetworkPresenter;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.http.SignedParamsBuilder;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class UserInfoApi implements NetworkPresenter.Api {


    @Override
    public void editUserInfo(String nikeName, String xueli, String sex, String worknianxian, DataCallback<ZYSaveUserInfo> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // The parameter spellings stay as they are in the signature, but the keys are the
        // server's, so nikeName goes out as NickName and worknianxian as WorkNianXian.
        requestParams.put("NickName", nikeName);
        requestParams.put("XueLi", xueli);
        requestParams.put("Sex", sex);
        requestParams.put("WorkNianXian", worknianxian);
        requestParams.put("AppId", 20);
        // Every profile field is in the signed token here, unlike the head image in the next
        // method, which is added outside it.
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .editUserInfo("YaoShiApi.UserInfoApi.EditUserInfo", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }


    /**
     * Builds the same request as SaveImageApi.saveHeadImage; it differs in taking a DataCallback
     * and in being required by NetworkPresenter.Api.
     */
    @Override
    public void saveUserHeadImage(String img, DataCallback<ZYSaveImageBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        // The parts map carries the method name and version that other calls pass as separate
        // arguments, because postFields receives nothing but this map.
        Map<String, RequestBody> params = SignedParamsBuilder.create()
                .add("method", "YaoShiApi.UserInfoApi.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", img)
                .add("req", token)
                .build();
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .postFields(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
