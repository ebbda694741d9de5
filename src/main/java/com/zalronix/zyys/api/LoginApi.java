/*
 * Holds two sign-in requests that use no UserSession values. login sends UserName, Password,
 * Modal, AppId 20 and a TimeStamp, encoded with encodeV1 under version "1". loginThirdParty sends
 * OpenType, OpenId, Modal, LoginTypeId and AppId 20, encoded with encodeV2 under version "2". Both
 * go through an ApiService created from ApiClient, run on the IO scheduler and notify their
 * CallbackObserver on the Android main thread.
 */
package com.zalronix.zyys.api;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.httpbean.ZYSFLogin;
import com.zalronix.zyys.contract.LoginContract;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;

public class LoginApi implements LoginContract.Api {
  //登陆
  @Override
  public void login(
          Context context,
          String userName,
          String password,
          String modal,
          String loginTypeID,
          final DataCallback<ZYLoginBean> dataCallBack) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("UserName", userName);
    requestParams.put("Password", password);
    requestParams.put("Modal", modal);
    requestParams.put("AppId", 20);
    // TimeStamp is read separately from the timestamp passed to login below, so the two values can
    // differ by a few milliseconds.
    requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
    // encodeV1 here pairs with the "1" passed as the second argument below, just as encodeV2 pairs
    // with "2" in loginThirdParty.
    String req = requestParams.encodeV1(requestParams);
    ApiClient.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .login(
            "Android.WangXiaoV2.Login",
            "1",
            String.valueOf(System.currentTimeMillis()),req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<ZYLoginBean>(dataCallBack));
  }

  //第三方登陆
  @Override
  public void loginThirdParty(
          String openType,
          String openId,
          String modal,
          String loginTypeId,
          final DataCallback<ZYSFLogin> callback) {
    RequestParams requestParams = new RequestParams();
    requestParams.put("OpenType", openType);
    requestParams.put("OpenId", openId);
    requestParams.put("Modal", modal);
    requestParams.put("LoginTypeId", loginTypeId);
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    // Uses the same ApiClient base URL as login, but the service call is thirdPartyLogin and the
    // method name has the YaoShiApi prefix rather than the Android.WangXiaoV2 one.
    ApiClient.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .thirdPartyLogin(
            "YaoShiApi.ShiProduct.DiSanFang",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<ZYSFLogin>(callback));
  }
}
