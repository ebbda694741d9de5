/*
 * Generic over the reply type, so onBeanLoaded gives the screen a bean that is already typed.
 * onBeanLoadedWithTag adds a tag so that one screen can tell several requests apart.
 */
package com.zalronix.zyys.mvp;

import com.zalronix.zyys.httpbean.ZYBaseHttpBean;

/**
 * What a presenter may call on its screen: messages, the loading state and loaded beans.
 */
public interface MvpView<T extends ZYBaseHttpBean> {

    void showToast(String toastStr);

    void showToastResId(int toastResId);

    void showTip(String tipStr);

    void showLoading();

    void hideLoading();

    void showLongToast(String message);

    void onBeanLoaded(T t);

    void onBeanLoadedWithTag(Object tag, T t);
}
