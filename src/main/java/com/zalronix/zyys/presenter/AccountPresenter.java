/*
 * Each call starts one request through an api class and passes a ViewCallback bound to the screen
 * given to the constructor, so the answer goes to that screen. Only login adds a step: its
 * callback stores the session and profile before handing the bean on. The stored values are
 * therefore in place by the time the screen gets the reply.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.LoginApi;
import com.zalronix.zyys.api.PhoneCodeApi;
import com.zalronix.zyys.api.RegisterApi;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.mvp.MvpView;
import com.zalronix.zyys.utils.SpUtils;

/**
 * Login, SMS code, registration and finding the password. Every answer goes to the screen as
 * ViewCallback hands it on; a successful login first keeps the session and the profile where UserSession reads
 * them and counts the login in SP "LoginCount".
 */
public class AccountPresenter {

    private final MvpView view;

    public AccountPresenter(MvpView view) {
        this.view = view;
    }

    public void login(String mobile, String password) {
        new LoginApi().login(ZYApplicationLike.getInstance(), mobile, password, "android", "1", new ViewCallback<ZYLoginBean>(view, null, true) {
            @Override
            void deliver(ZYLoginBean data) {
                // Runs before super.deliver so that the stored ids exist when the screen reacts.
                // data.getData() must not be null here, or keepSession throws on its first getter.
                keepSession(data.getData());
                super.deliver(data);
            }
        });
    }

    /** type "1" for a registration, "2" for finding the password. */
    public void sendCode(String mobile, String type) {
        new PhoneCodeApi().getVerifyCode(mobile, type, new ViewCallback<>(view, null, true));
    }

    public void register(String mobile, String code, String password) {
        new RegisterApi().register(mobile, code, password, "1", "android", "", "", "zyys", new ViewCallback<>(view, null, true));
    }

    public void findPassword(String mobile, String code, String password) {
        new RegisterApi().findPassword(mobile, code, password, new ViewCallback<>(view, null, true));
    }

    /**
     * Writes the three session ids to SP and five profile fields through UserSession, then raises
     * LoginCount by one. An unset count reads as 0, so the first login stores 1 and the next
     * stores 2; the cast expects the stored count to be an int.
     */
    private static void keepSession(ZYLoginBean.DataBean user) {
        ZYApplicationLike app = ZYApplicationLike.getInstance();
        SpUtils.put(app, "UserId", user.getUserId());
        SpUtils.put(app, "UserGroupId", user.getUserGroupId());
        SpUtils.put(app, "UserAuthKey", user.getUserAuthKey());
        UserSession.setProfile("NickName", user.getNickName());
        UserSession.setProfile("HeadImageUrl", user.getHeadImageUrl());
        UserSession.setProfile("Sex", user.getSex());
        UserSession.setProfile("XueLi", user.getXueLi());
        UserSession.setProfile("WorkNianXian", user.getWorkNianXian());
        SpUtils.put(app, "LoginCount", (int) SpUtils.get(app, "LoginCount", 0) + 1);
    }
}
