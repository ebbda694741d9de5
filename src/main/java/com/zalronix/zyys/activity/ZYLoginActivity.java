/*
 * Checks that the trimmed phone and password are both non-empty and hands them to
 * AccountPresenter. The result comes back through onBeanLoaded, where only a ZYLoginBean is acted
 * on. The register and forget-password buttons both open ZYRegisterActivity and differ only in the
 * mode extra.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.presenter.AccountPresenter;

/**
 * Login with mobile and password. On success the landing screen is told to close, the home screen
 * comes up and this screen finishes.
 */
public class ZYLoginActivity extends BaseActivity {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password)
    EditText loginPassword;
    /**
     * Built in initData with this activity; login is its only use here.
     */
    private AccountPresenter accountPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        accountPresenter = new AccountPresenter(this);
    }

    @OnClick({R.id.top_title_back, R.id.login_button, R.id.login_regist, R.id.login_forget})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.login_button:
                // Trimmed, so input of only spaces counts as empty, and the trimmed values are
                // what gets sent.
                String phone = loginPhone.getText().toString().trim();
                String password = loginPassword.getText().toString().trim();
                // The phone is checked first, so with both fields empty only the phone prompt
                // shows.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else {
                    accountPresenter.login(phone, password);
                }
                break;
            case R.id.login_regist:
            case R.id.login_forget:
                // One intent serves both buttons; the mode comes from the id of the clicked view.
                Intent intent = new Intent(this, ZYRegisterActivity.class);
                // 0 registers, 1 finds the password.
                intent.putExtra("regist", v.getId() == R.id.login_regist ? 0 : 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean bean) {
        // Any other bean type leaves the screen as it is.
        if (bean instanceof ZYLoginBean) {
            // The same action is sent by ZYRegisterActivity after a login.
            sendBroadcast(new Intent("com.zalronix.login.success"));
            // An open home screen is brought to the front; from the landing screen it starts.
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // Closes the login screen so that back from home does not return to it.
            finish();
        }
    }
}
