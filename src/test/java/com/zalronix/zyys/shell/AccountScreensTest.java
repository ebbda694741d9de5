/*
 * Checks the sign-in screens against the backend. It covers the landing screen's three buttons and
 * its closing on a login broadcast, a successful login and refused logins, registration with a
 * texted code followed by the invite dialog, and password recovery. ZYRegisterActivity serves both
 * of its flows, chosen by the regist extra, 0 to register and 1 to find a password. sendCode
 * drives their shared code step by reading the code the server recorded for the number.
 * loginBroadcastSent scans every broadcast the application sent for the login action that also
 * closes the landing screen.
 */
package com.zalronix.zyys.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.MainActivity;
import com.zalronix.zyys.activity.ZYHomeActivity;
import com.zalronix.zyys.activity.ZYLoginActivity;
import com.zalronix.zyys.activity.ZYRegisterActivity;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.sign.InviteCodeDialog;
import com.zalronix.zyys.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AccountScreensTest extends ShellTestBase {

    /**
     * A number used only for registering, apart from the seeded demo account.
     */
    private static final String MOBILE = "13911112222";

    private static ZYRegisterActivity registerScreen(int regist) {
        Intent intent = new Intent(ZYApplicationLike.getInstance(), ZYRegisterActivity.class).putExtra("regist", regist);
        return Robolectric.buildActivity(ZYRegisterActivity.class, intent).setup().get();
    }

    private void sendCode(ZYRegisterActivity screen, String mobile) {
        type(screen, R.id.regist_phone, mobile);
        click(screen, R.id.regist_get_code);
        // The toast signals that the server accepted the request; only then is the code read back
        // from the server for this number.
        waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.regist_code, server.lastSmsCode(mobile));
    }

    private static boolean loginBroadcastSent() {
        List<Intent> sent = shadowOf(ZYApplicationLike.getInstance()).getBroadcastIntents();
        // Any broadcast sent so far counts, so this proves a send, not its order.
        return sent.stream().anyMatch(i -> "com.zalronix.login.success".equals(i.getAction()));
    }

    @Test
    public void theLandingScreenOpensLoginRegisterAndTheAppAndClosesOnLogin() {
        ZYHomeActivity home = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        click(home, R.id.home_login);
        assertEquals(ZYLoginActivity.class.getName(), started().getComponent().getClassName());
        click(home, R.id.home_regist);
        Intent register = started();
        assertEquals(ZYRegisterActivity.class.getName(), register.getComponent().getClassName());
        // 0 selects the register flow of the shared screen; login_forget later opens the same
        // screen with 1.
        assertEquals(0, register.getIntExtra("regist", -1));
        click(home, R.id.home_look);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Opening other screens must not close the landing screen; the login broadcast does.
        assertFalse(home.isFinishing());

        home.sendBroadcast(new Intent("com.zalronix.login.success"));
        waitUntil("the landing screen to close", home::isFinishing);

        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        // With a session already stored, a fresh landing screen finishes at once and goes straight
        // to MainActivity.
        ZYHomeActivity again = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void loginWithTheSeededAccountKeepsTheSessionAndOpensTheApp() {
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        type(login, R.id.login_phone, DEMO_MOBILE);
        type(login, R.id.login_password, DEMO_PASSWORD);
        click(login, R.id.login_button);
        waitUntil("the login", login::isFinishing);

        assertTrue(UserSession.isLogin());
        assertEquals("1001", UserSession.getUserId());
        // LoginCount goes from 0 to 1 on this first successful login; the refusal test checks it
        // stays 0.
        assertEquals(1, SpUtils.get(login, "LoginCount", 0));
        assertTrue(loginBroadcastSent());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersRefusal() {
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        type(login, R.id.login_phone, DEMO_MOBILE);
        click(login, R.id.login_button);
        // The empty password is refused with no request made, so the toast is read without
        // waiting.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_password, "wrong");
        click(login, R.id.login_button);
        // The toast shows the server's own refusal text.
        waitUntil("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLogin());
        assertEquals(0, SpUtils.get(login, "LoginCount", 0));

        click(login, R.id.login_forget);
        Intent find = started();
        assertEquals(ZYRegisterActivity.class.getName(), find.getComponent().getClassName());
        assertEquals(1, find.getIntExtra("regist", -1));
    }

    @Test
    public void registerWithTheTextedCodeLogsInAndAsksForTheInviteCode() {
        ZYRegisterActivity register = registerScreen(0);
        sendCode(register, MOBILE);
        type(register, R.id.regist_password, "secret1");
        click(register, R.id.regist_button);
        waitUntil("the registration", register::isFinishing);

        assertTrue(UserSession.isLogin());
        // Registration stores Record as true; the first-login dialog in MainScreenTest starts from
        // that value.
        assertEquals(true, SpUtils.get(register, "Record", false));
        assertTrue(loginBroadcastSent());
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The loginInvite extra of 1 goes with the intent, and the MainActivity built from it
        // shows the InviteCodeDialog found among the shown dialogs.
        assertEquals(1, main.getIntExtra("loginInvite", 0));

        Robolectric.buildActivity(MainActivity.class, main).setup();
        Dialog invite = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof InviteCodeDialog).findFirst().get();
        type(invite, R.id.invite_code_edit, "ZY1001");
        invite.findViewById(R.id.invite_confirm).performClick();
        // Waiting for the dialog to close means the toast read next is the one for the server's
        // answer.
        waitUntil("the invite code", () -> !invite.isShowing());
        assertEquals("邀请码使用成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findThePasswordWithTheTextedCode() {
        ZYRegisterActivity find = registerScreen(1);
        assertEquals("找回密码", text(find, R.id.top_title_content_tv));
        sendCode(find, DEMO_MOBILE);
        type(find, R.id.regist_password, "found2");
        click(find, R.id.regist_button);
        waitUntil("the new password", find::isFinishing);

        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        // Resetting the password does not sign the user in; the new password is proved by a direct
        // login call.
        assertFalse(UserSession.isLogin());
        assertEquals("true", login(DEMO_MOBILE, "found2").getResult());
    }
}
