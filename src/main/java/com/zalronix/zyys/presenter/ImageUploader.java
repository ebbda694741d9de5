/*
 * Sends one head image and routes the reply. An accepted reply goes whole to onBeanLoaded, while a
 * refused reply's message and a failed request's message both go to showToast. onStart and
 * onComplete are empty, so the screen gets no loading state from this class.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.SaveImageApi;
import com.zalronix.zyys.contract.UserPresenter;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;

/**
 * Uploads a Base64 head image; a stored image goes to onBeanLoaded, a refusal to a toast.
 */
public class ImageUploader {

    private final UserPresenter.UserView view;

    public ImageUploader(UserPresenter.UserView view) {
        this.view = view;
    }

    public void upload(String imageBase64) {
        new SaveImageApi().saveHeadImage(imageBase64, new AdDataCallback<ZYSaveImageBean>() {
            @Override
            public void onSuccess(ZYSaveImageBean data) {
                if ("true".equals(data.getResult())) {
                    view.onBeanLoaded(data);
                } else {
                    view.showToast(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                view.showToast(message);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
