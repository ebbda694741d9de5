/*
 * Sends two account requests that share getRegisterResult and the ZYRegisterBean result. register
 * goes under YaoShiApi.Product.Register, and findPassword goes under
 * YaoShiApi.Product.FindPassWord. Neither reads UserSession. Parameters are encoded with encodeV2
 * and sent through an ApiService built from ApiClient. The request runs on the IO scheduler, and
 * the callback is notified on the Android main thread.
 */
package com.zalronix.zyys.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYRegisterBean;
import com.zalronix.zyys.contract.RegisterContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;

public class RegisterApi implements RegisterContract.Api, RegisterContract.FindPasswordApi{

  @Override
  public void register(String phoneNum, String jiaoYan, String password, String loginTypeId, String modal, String openType, String openId, String quDaoBao, DataCallback<ZYRegisterBean> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("Mobile", phoneNum);
    requestParams.put("QuDaoBao", quDaoBao);
    // JiaoYanMa is the same term as the GetJiaoYanMa method that PhoneCodeApi calls; the value is
    // passed through as given.
    requestParams.put("JiaoYanMa", jiaoYan);
    requestParams.put("PassWord", password);
    requestParams.put("LoginTypeId", loginTypeId);
    requestParams.put("Modal", modal);
    requestParams.put("OpenType", openType);
    requestParams.put("OpenId", openId);
    // All eight caller values are put as given, and none of them is checked here.
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClient.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .getRegisterResult("YaoShiApi.Product.Register", "2", String.valueOf(System.currentTimeMillis()), req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }

  @Override
  public void findPassword(String phoneNum, String jiaoYan, String password, DataCallback<ZYRegisterBean> callback){
    // Unlike register, this request sends no QuDaoBao, LoginTypeId, Modal, OpenType or OpenId;
    // only the phone, code, password and AppId go out.
    RequestParams requestParams = new RequestParams();
    //手机号码
    requestParams.put("Mobile", phoneNum);
    //验证码输入
    requestParams.put("JiaoYanMa", jiaoYan);
    //密码输入
    requestParams.put("PassWord", password);
    requestParams.put("AppId",20);
    String req = requestParams.encodeV2(requestParams);
    // This is the same getRegisterResult call that register makes, so both methods are affected if
    // its signature or result type changes.
    ApiClient.forBaseUrl("https://api.example/service/api/")
            .create(ApiService.class)
            .getRegisterResult("YaoShiApi.Product.FindPassWord", "2", String.valueOf(System.currentTimeMillis()), req)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new CallbackObserver<>(callback));
  }
}
