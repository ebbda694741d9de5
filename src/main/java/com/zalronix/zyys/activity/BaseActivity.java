/*
 * Base class for the app's activities. onCreate inflates the layout named by getLayoutResId, then
 * runs the setupStatusBar hook, binds views with ButterKnife and builds one shared loading dialog,
 * and only then calls initData, so subclasses can use bound views and the dialog there. The
 * MvpView callbacks show messages through ToastUtils or AppUtils and show or hide that dialog, and
 * the bean callbacks are empty defaults. onResume and onPause report the page to Umeng analytics.
 * onDestroy unbinds views, dismisses the dialog and detaches this view from PresenterManager.
 */
package com.zalronix.zyys.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.zyys.R;
import com.zalronix.zyys.common.AppUtils;
import com.zalronix.zyys.customview.LoadingDialog;
import com.zalronix.zyys.mvp.MvpView;
import com.zalronix.zyys.mvp.PresenterManager;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.utils.ScreenUtil;
import com.zalronix.zyys.utils.ToastUtils;

public abstract class BaseActivity<T extends ZYBaseHttpBean> extends AppCompatActivity implements MvpView<T> {
     protected Activity activity;
    private Unbinder unbinder;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutResId());
        // The hook runs after setContentView so it acts on the inflated window, and subclasses
        // override it to change status-bar handling.
        setupStatusBar();
        // Binding has to follow setContentView because ButterKnife looks the annotated views up in
        // the inflated layout.
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, getString(R.string.strLoading), true, null);
        initData();
    }

    protected void setupStatusBar() {
        ScreenUtil.setStatusBarColor(this, R.color.colorPrimary);
    }

    public abstract int getLayoutResId();

    public abstract void initData();

    @Override
    public void showToast(String toastStr) {
        ToastUtils.show(toastStr);
    }

    @Override
    public void showToastResId(int toastResId) {
        ToastUtils.show(getResources().getString(toastResId));
    }

    @Override
    public void showTip(String tipStr) {
        ToastUtils.show(tipStr);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showLongToast(String message) {
        AppUtils.showMessage(this, message, Toast.LENGTH_LONG);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //关闭统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        loadingDialog.dismiss();
        PresenterManager.getInstance().detach(this);
    }

    @Override
    public void onBeanLoaded(T t) {

    }


    @Override
    public void onBeanLoadedWithTag(Object tag, T t) {

    }
}
