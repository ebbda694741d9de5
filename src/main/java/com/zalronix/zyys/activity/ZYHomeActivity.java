/*
 * Landing screen for a user who is not logged in, offering browse, login and register. If
 * UserSession reports a login when the layout is requested, it starts MainActivity and finishes at
 * once. While open, it listens for the login-success broadcast and finishes when that arrives, so
 * this screen does not stay behind after a login elsewhere. Each button logs an analytics event
 * before it launches the next screen.
 */
package com.zalronix.zyys.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.zyys.R;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.common.WindowUtils;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.utils.ScreenUtil;

public class ZYHomeActivity extends FullScreenBaseActivity {

    @BindView(R.id.home_logo)
    ImageView homeLogo;
    /**
     * Only intents whose action equals the filter's action string close the screen. A null intent
     * or any other action is ignored.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.zalronix.login.success".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    public int getLayoutResId() {
        // The check runs while the layout is requested, before the screen is shown. finish() only
        // schedules closing, so the layout id is still returned.
        if (UserSession.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();

        }
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy. The two calls must stay paired.
        registerLoginReceiver();
        ZYApplicationLike.getInstance().addActivity(this);
        WindowUtils.setup(this, true);
        ScreenUtil.adapt(this);
    }

    @Override
    protected void onDestroy() {
        unregisterLoginReceiver();
        super.onDestroy();
    }

    @OnClick({R.id.home_login, R.id.home_look, R.id.home_regist})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.home_look:
                //首页_随便看看
                MobclickAgent.onEvent(this, "home_look");
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.home_login:
                //首页_登录
                MobclickAgent.onEvent(this, "home_login");
                startActivity(new Intent(this, ZYLoginActivity.class));
                break;

            case R.id.home_regist:
                //首页_注册
                MobclickAgent.onEvent(this, "home_regist");

                Intent intent = new Intent(this, ZYRegisterActivity.class);
                intent.putExtra("regist", 0);
                startActivity(intent);

                break;

        }
    }
    private void registerLoginReceiver(){
        IntentFilter filter = new IntentFilter("com.zalronix.login.success");
        registerReceiver(loginReceiver,filter);
    }

    private void unregisterLoginReceiver(){
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // which happens when initData did not run.
        if (loginReceiver != null) unregisterReceiver(loginReceiver);
    }

}
