/*
 * Its three save calls share one shape: a "true" result writes the new values into UserSession
 * through setProfile where needed, then tells the view. A refusal's errMsg, or a failure message,
 * goes to showToast. The head image and the details go through UserInfoApi. The answering record
 * is built here from the session credentials, encoded with encodeV2 and sent through ApiClient,
 * running on io with callbacks on the main thread.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.UserInfoApi;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.NetworkPresenter;
import com.zalronix.zyys.http.ApiClient;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves the profile: the head image and the user's details, and the answering record given at
 * first login. What the server accepted is kept in
 * UserSession, so the "my" tab shows it; a refusal or a failed call is shown as a toast.
 */
public class RecordUploader {

    private final NetworkPresenter.NetworkView view;

    public RecordUploader(NetworkPresenter.NetworkView view) {
        this.view = view;
    }

    public void uploadHeadImage(String base64) {
        // The base64 string is passed on unchanged.
        new UserInfoApi().saveUserHeadImage(base64, new DataCallback<ZYSaveImageBean>() {
            @Override
            public void onSuccess(ZYSaveImageBean data) {
                if ("true".equals(data.getResult())) {
                    // The stored URL is read from the reply's data, so the session holds the
                    // address the server returned for the image.
                    UserSession.setProfile("HeadImageUrl", data.getData().getHeadImageUrl());
                    view.onHeadImageSaved(data);
                } else {
                    view.showToast(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                view.showToast(message);
            }
        });
    }

    /**
     * The parameters are final so the callback can write them into the session; the values stored
     * are the ones sent, not values read back from the reply.
     */
    public void saveUserInfo(final String nickName, final String educationId, final String sex, final String workYearsId) {
        new UserInfoApi().editUserInfo(nickName, educationId, sex, workYearsId, new DataCallback<ZYSaveUserInfo>() {
            @Override
            public void onSuccess(ZYSaveUserInfo data) {
                if ("true".equals(data.getResult())) {
                    // The session is written before onUserInfoSaved, so a view that reads
                    // UserSession there already sees the new values.
                    UserSession.setProfile("NickName", nickName);
                    UserSession.setProfile("XueLi", educationId);
                    UserSession.setProfile("Sex", sex);
                    UserSession.setProfile("WorkNianXian", workYearsId);
                    view.onUserInfoSaved(data);
                } else {
                    view.showToast(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                view.showToast(message);
            }
        });
    }

    /**
     * The counts are passed as given strings. An accepted reply writes nothing to UserSession and
     * reports through onUserInfoSaved, the same method saveUserInfo uses.
     */
    public void upload(String userId, String perfectNum, String baseNum, String wrongNum) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserId", userId);
        requestParams.put("PerfectNum", perfectNum);
        requestParams.put("BaseNum", baseNum);
        requestParams.put("WrongNum", wrongNum);
        requestParams.put("AppId", 20);
        // encodeV2 runs after all seven fields are put, and its output is the single req argument.
        String req = requestParams.encodeV2(requestParams);
        ApiClient.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .saveUserRecord("YaoShiApi.UserInfoApi.SaveUserRecord", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<ZYSaveUserInfo>() {
                    @Override
                    public void onSuccess(ZYSaveUserInfo data) {
                        if ("true".equals(data.getResult())) {
                            view.onUserInfoSaved(data);
                        } else {
                            view.showToast(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        view.showToast(message);
                    }
                }));
    }
}
