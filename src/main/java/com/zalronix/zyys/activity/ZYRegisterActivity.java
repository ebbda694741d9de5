/*
 * One screen serves two flows, chosen once in initData and held in isRegister, which sets the
 * titles, the code type sent, and which presenter call the submit button makes. Replies arrive in
 * onBeanLoaded as bean types. A code bean only confirms. A register bean either logs in with the
 * same fields or, after a reset, finishes. A login bean ends on the home screen.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.httpbean.ZYPhoneCodeBean;
import com.zalronix.zyys.httpbean.ZYRegisterBean;
import com.zalronix.zyys.presenter.AccountPresenter;
import com.zalronix.zyys.utils.SpUtils;

/**
 * Registration (extra "regist" 0) or finding the password (1) with an SMS code. A new account is
 * logged in and the home screen opens with the invite code dialog ("loginInvite" 1) and the
 * first-login dialog (SP "Record").
 */
public class ZYRegisterActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.regist_phone)
    EditText registPhone;
    @BindView(R.id.regist_code)
    EditText registCode;
    @BindView(R.id.regist_password)
    EditText registPassword;
    @BindView(R.id.regist_button)
    Button registButton;
    /**
     * Any "regist" value other than 0 means reset; a missing extra means register.
     */
    private boolean isRegister;
    private AccountPresenter accountPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // Example: "regist" 1 gives false, the title "找回密码" and the button text "确定".
        isRegister = getIntent().getIntExtra("regist", 0) == 0;
        topTitleContentTv.setText(isRegister ? "注册" : "找回密码");
        registButton.setText(isRegister ? "注册" : "确定");
        accountPresenter = new AccountPresenter(this);
    }

    @OnClick({R.id.top_title_back, R.id.regist_get_code, R.id.regist_button})
    public void onClick(View v) {
        // All three fields are read before the switch, on every click, back included.
        String phone = registPhone.getText().toString().trim();
        String code = registCode.getText().toString().trim();
        String password = registPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.regist_get_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else {
                    // The code type is sent as the string "1" for register and "2" for reset.
                    accountPresenter.sendCode(phone, isRegister ? "1" : "2");
                }
                break;
            case R.id.regist_button:
                // Fields are checked in the order phone, code, password, and only the first empty
                // one is reported.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else if (isRegister) {
                    accountPresenter.register(phone, code, password);
                } else {
                    accountPresenter.findPassword(phone, code, password);
                }
                break;
        }
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean bean) {
        if (bean instanceof ZYPhoneCodeBean) {
            showToast("验证码已发送");
        } else if (bean instanceof ZYRegisterBean && isRegister) {
            // The fields are read again at reply time, so an edit made while waiting changes the
            // credentials used.
            accountPresenter.login(registPhone.getText().toString().trim(), registPassword.getText().toString().trim());
        } else if (bean instanceof ZYRegisterBean) {
            showToast("密码已重置，请登录");
            finish();
        } else if (bean instanceof ZYLoginBean) {
            // Stored before the home screen starts, so the value is already in place when it
            // opens.
            SpUtils.put(this, "Record", true);
            sendBroadcast(new Intent("com.zalronix.login.success"));
            // With CLEAR_TOP and SINGLE_TOP, an existing home screen lower in the task receives
            // this intent instead of a new one being created, and the screens above it close.
            startActivity(new Intent(this, MainActivity.class).putExtra("loginInvite", 1)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }
    }
}
