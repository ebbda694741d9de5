/*
 * Exercises account calls against the local backend: registration, password and third-party login,
 * password change and reset, mobile change, and a stale session key. Each reply carries a result
 * of "true" or "false" plus an errMsg. Verification codes are read back with server.lastSmsCode,
 * so SMS steps complete without a phone. Only the tests that need a session call signIn.
 */
package com.zalronix.zyys.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYPhoneCodeBean;
import com.zalronix.zyys.httpbean.ZYRegisterBean;
import com.zalronix.zyys.httpbean.ZYSFLogin;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;
import com.zalronix.zyys.httpbean.ZYSmsBean;
import com.zalronix.zyys.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zyys.utils.SpUtils;

import org.junit.Test;

public class AccountApiTest extends BackendTestBase {

    private static final String MOBILE = "13911112222";

    private static void assertOk(ZYBaseHttpBean bean) {
        // errMsg is the assertion message, so a failed call shows the backend's reason.
        assertEquals(bean.getErrMsg(), "true", bean.getResult());
    }

    private static void assertRefused(ZYBaseHttpBean bean, String errMsg) {
        assertEquals("false", bean.getResult());
        assertEquals(errMsg, bean.getErrMsg());
    }

    private String sendCode(String mobile) {
        Reply<ZYPhoneCodeBean> reply = new Reply<>();
        new PhoneCodeApi().getVerifyCode(mobile, "1", reply);
        assertOk(reply.get());
        // The code is read from the backend's record of the last SMS sent to that number.
        return server.lastSmsCode(mobile);
    }

    private ZYRegisterBean register(String mobile, String code, String password, String openType, String openId) {
        Reply<ZYRegisterBean> reply = new Reply<>();
        new RegisterApi().register(mobile, code, password, "1", "android", openType, openId, "zyys", reply);
        return reply.get();
    }

    @Test
    public void registrationAndLoginRefuseWrongInput() {
        String code = sendCode(MOBILE);
        // Picking whichever of two fixed codes differs from the one sent guarantees a wrong code.
        assertRefused(register(MOBILE, code.equals("000000") ? "111111" : "000000", "secret1", "", ""), "验证码错误");
        // The demo number is already registered, so it is refused even with a valid code.
        assertRefused(register(DEMO_MOBILE, sendCode(DEMO_MOBILE), "x", "", ""), "该手机号已注册");
        assertRefused(login("13999999999", DEMO_PASSWORD), "用户名或密码错误");
    }

    @Test
    public void thirdPartyLoginWorksOnceTheAccountIsBound() {
        Reply<ZYSFLogin> unbound = new Reply<>();
        // Before binding, the openid alone is refused. Registering MOBILE with the same open type
        // and id binds them, after which the same call logs in as MOBILE.
        new LoginApi().loginThirdParty("weixin", "openid-42", "android", "2", unbound);
        assertRefused(unbound.get(), "该账号未绑定手机号");

        assertOk(register(MOBILE, sendCode(MOBILE), "secret1", "weixin", "openid-42"));
        Reply<ZYSFLogin> bound = new Reply<>();
        new LoginApi().loginThirdParty("weixin", "openid-42", "android", "2", bound);
        assertOk(bound.get());
        assertEquals(MOBILE, bound.get().getData().getMobile());
    }

    @Test
    public void changeThePasswordSignedInAndFindItSignedOut() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        Reply<ZYAddressDelete> confirm = new Reply<>();
        new ConfirmPasswordRequest().confirmPassword(DEMO_PASSWORD, confirm);
        assertOk(confirm.get());

        Reply<ZYSaveUserInfo> mismatch = new Reply<>();
        // The two new passwords differ here. The next call passes equal ones, and only that one
        // changes the password.
        new ChangePasswordApi().updatePassword(DEMO_PASSWORD, "new1", "new2", mismatch);
        assertRefused(mismatch.get(), "两次输入的密码不一致");
        Reply<ZYSaveUserInfo> changed = new Reply<>();
        new ChangePasswordApi().updatePassword(DEMO_PASSWORD, "new1", "new1", changed);
        assertOk(changed.get());
        // After the change the old password is refused and the new one logs in.
        assertRefused(login(DEMO_MOBILE, DEMO_PASSWORD), "用户名或密码错误");
        assertOk(login(DEMO_MOBILE, "new1"));

        Reply<ZYSmsBean> authKey = new Reply<>();
        // getAuthKey sends the code that the reset below reads back through lastSmsCode.
        new AuthKeyApi().getAuthKey(DEMO_MOBILE, 2, authKey);
        assertOk(authKey.get());
        Reply<ZYZhaoHuiPassword> reset = new Reply<>();
        new ResetPasswordApi().changePassword(DEMO_MOBILE, server.lastSmsCode(DEMO_MOBILE), "reset3", reset);
        assertOk(reset.get());
        assertOk(login(DEMO_MOBILE, "reset3"));
    }

    @Test
    public void moveToANewMobile() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        Reply<ZYAddFeedBack> moved = new Reply<>();
        // The code is sent to the new number. Afterwards the unchanged password logs in under that
        // number.
        new UpdateMobileRequest().updateMobile(sendCode(MOBILE), MOBILE, moved);
        assertOk(moved.get());
        assertOk(login(MOBILE, DEMO_PASSWORD));
    }

    @Test
    public void aCallWithAStaleSessionIsRefused() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        // Only the stored key is replaced. isLogin still reports signed in, so the refusal comes
        // from the backend's key check.
        SpUtils.put(ZYApplicationLike.getInstance(), "UserAuthKey", "stale");
        assertTrue(UserSession.isLogin());
        Reply<ZYSaveUserInfo> reply = new Reply<>();
        new UserInfoApi().editUserInfo("x", "x", "x", "x", reply);
        assertRefused(reply.get(), "登录已失效，请重新登录");
    }
}
