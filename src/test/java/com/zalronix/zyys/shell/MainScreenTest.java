/*
 * Checks MainActivity as the shell of the app. It covers the bottom tabs and the login gate on the
 * course tab, the update dialog for a newer server version, the daily ad and the launch ad, the
 * agreement dialog, a double back press to leave, and the first-login dialog that uploads a head
 * image and an answer record. NiceDialog fragments are found by a tag equal to their layout id,
 * which niceDialog waits for. updateDialog and the AvatarDialog lookup search the dialogs
 * Robolectric saw shown instead. Several tests preset stored flags such as isShowAgreement so that
 * other dialogs stay out of the way.
 */
package com.zalronix.zyys.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.MainActivity;
import com.zalronix.zyys.activity.ZYCourseDetailsActivity;
import com.zalronix.zyys.activity.ZYLoginActivity;
import com.zalronix.zyys.api.AgreementApi;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.customview.AvatarDialog;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.AgreementBean;
import com.zalronix.zyys.utils.DeviceInfo;
import com.zalronix.zyys.utils.SpUtils;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainScreenTest extends ShellTestBase {

    private static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The NiceDialog of a layout once it shows. */
    private static DialogFragment niceDialog(MainActivity main, int layoutId) {
        // The fragment is added asynchronously, so the lookup is retried until it appears; the tag
        // is the layout id written as a decimal string.
        waitUntil("the dialog " + layoutId, () -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(layoutId)) != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(layoutId));
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static void clickIn(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
    }

    private static void launchAdLoaded(MainActivity main) {
        waitUntil("the launch ad", () -> !"".equals(SpUtils.get(main, "AdImage", "")));
    }

    @Test
    public void theCourseTabAsksToLogInAndTheOtherTabsSwitchPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.home_kecheng).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(ZYLoginActivity.class.getName(), started().getComponent().getClassName());
        // The refused course tab leaves home_tiku checked and the pager on page 0.
        assertTrue(((RadioButton) main.findViewById(R.id.home_tiku)).isChecked());
        assertEquals(0, main.viewPager.getCurrentItem());
        main.findViewById(R.id.home_shiting).performClick();
        // Pager pages follow the tab order: home_tiku 0, home_kecheng 1, home_shiting 2, home_wode
        // 3; home_kecheng reaches page 1 only once signed in.
        assertEquals(2, main.viewPager.getCurrentItem());
        main.findViewById(R.id.home_wode).performClick();
        assertEquals(3, main.viewPager.getCurrentItem());

        assertEquals("点击登录", text(main, R.id.my_name));

        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        // The pause and resume make the page read the session again, so the name changes from 点击登录
        // to 未设置昵称.
        controller.pause().resume(); // back from the login screen
        assertEquals("未设置昵称", text(main, R.id.my_name));
        UserSession.setProfile("NickName", "小药师");
        main.findViewById(R.id.home_shiting).performClick();
        // Leaving the home_wode page and coming back picks up the nickname set in the session.
        main.findViewById(R.id.home_wode).performClick();
        assertEquals("小药师", text(main, R.id.my_name));
        main.findViewById(R.id.home_kecheng).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    private static AlertDialog updateDialog() {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().orElse(null);
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // Raising the first seeded version's appCode makes the server report a newer build before
        // MainActivity asks for it.
        server.state().seedArray("versions").get(0).getAsJsonObject().addProperty("appCode", "15");
        mainScreen();
        waitUntil("the update dialog", () -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = started();
        // Other activities may start first, so started intents are skipped until the ACTION_VIEW
        // download appears.
        while (!Intent.ACTION_VIEW.equals(download.getAction())) {
            download = started();
        }
        assertEquals("https://www.example.com/app/zyys-2.apk", download.getDataString());
        // two versions ahead: the update is required, the dialog stays and offers no "later"
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void theDailyAdShowsOncePerDayAndOpensItsCourse() {
        MainActivity main = mainScreen();
        DialogFragment ad = niceDialog(main, R.layout.dialog_main_guanggao);
        // A tap on the ad body opens its course, with packageId 101 and TableId 502 taken from the
        // seeded ad.
        clickIn(ad, R.id.body);
        Intent course = started();
        assertEquals(ZYCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("packageId", 0));
        assertEquals("502", course.getStringExtra("TableId"));
        // Today's date is kept under AlertGuangGao, so a second MainActivity on the same day shows
        // no ad, as the end of this test checks.
        assertEquals(DeviceInfo.getDate(), SpUtils.get(main, "AlertGuangGao", "0"));
        launchAdLoaded(main);
        // The launch ad is stored separately, with the server's base URL and its own table id 501.
        assertEquals(server.url() + "/images/ad-launch.png", SpUtils.get(main, "AdImage", ""));
        assertEquals("501", SpUtils.get(main, "AdTableId", ""));
        clickIn(ad, R.id.close_iv);
        waitUntil("the ad to close", () -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.dialog_main_guanggao)) == null);

        // Clearing AdImage lets the second screen's launch-ad load be awaited again.
        SpUtils.put(main, "AdImage", "");
        MainActivity again = mainScreen();
        launchAdLoaded(again);
        // A dialog that never shows gives no event, so the test waits 300 ms for other answers
        // before checking that the ad fragment is absent.
        long settled = System.nanoTime() + 300_000_000L;
        waitUntil("other answers", () -> System.nanoTime() > settled);
        assertNull(again.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.dialog_main_guanggao)));
    }

    @Test
    public void aLoggedInUserWhoHasNotAgreedIsAskedAndAgreeIsRecorded() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        MainActivity main = mainScreen();
        DialogFragment agreement = niceDialog(main, R.layout.dialog_agreement);
        // Declining keeps the dialog open and toasts that consent is needed.
        clickIn(agreement, R.id.tvNo);
        assertEquals("需要获得您的同意，才可继续使用执业药师题库通APP提供的服务", ShadowToast.getTextOfLatestToast());
        assertTrue(agreement.getDialog().isShowing());

        clickIn(agreement, R.id.tvYes);
        // isShowAgreement turns true once agreeing has finished, and by then the fragment no
        // longer holds a dialog.
        waitUntil("the agreement", () -> (boolean) SpUtils.get(main, "isShowAgreement", false));
        assertNull(agreement.getDialog());
        // The server's own status confirms the agreement was sent: IsAgree reads 1.
        Reply<AgreementBean> status = new Reply<>();
        new AgreementApi().getAgreementStatus(status);
        assertEquals("1", status.get().getData().getIsAgree());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        // Marked as already shown, so the agreement dialog does not open over the screen.
        SpUtils.put(ZYApplicationLike.getInstance(), "isShowAgreement", true);
        MainActivity main = mainScreen();
        pressBack(main);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Both presses run back to back, well inside the two-second window.
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(MainActivity main) {
        // Both key down and key up are sent, as a real key press would.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theFirstLoginDialogUploadsTheChosenHeadImageAndTheRecord() throws Exception {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        ZYApplicationLike app = ZYApplicationLike.getInstance();
        SpUtils.put(app, "isShowAgreement", true);
        // Together these stored values set up a first login with a pending record; the assertion
        // after the dialog opens shows it clears Record.
        SpUtils.put(app, "Record", true);
        SpUtils.put(app, "LoginCount", 1);
        MainActivity main = mainScreen();
        // Window focus is reported to the activity before the dialog is looked for among the shown
        // dialogs.
        main.onWindowFocusChanged(true);
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AvatarDialog).findFirst().get();
        assertFalse(SpUtils.get(app, "Record", true) == Boolean.TRUE);

        // FileProvider keeps the roots it first resolved, which were an earlier test's folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The camera button starts an image-capture intent; returning its result then starts a
        // crop intent whose EXTRA_OUTPUT is where the cropped file must be.
        dialog.findViewById(R.id.avatar_camera).performClick();
        Intent camera = started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = started();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop actually runs, so the test writes the decoded PNG bytes at the crop output path
        // before returning the crop result.
        Files.write(new File(cropped.getPath()).toPath(), Base64.getDecoder().decode(PNG));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The three counts arrive as numbers, as the stored record JSON below shows.
        type(dialog, R.id.avatar_base, "120");
        type(dialog, R.id.avatar_perfect, "100");
        type(dialog, R.id.avatar_wrong, "20");
        dialog.findViewById(R.id.avatar_submit).performClick();

        // The server keeps records keyed by user id; 1001 is the demo account's id.
        Map<String, JsonObject> records = server.state().table("shell.records", HashMap::new);
        waitUntil("the record", () -> records.containsKey("1001"));
        assertEquals("{\"BaseNum\":120,\"PerfectNum\":100,\"WrongNum\":20}", records.get("1001").toString());
        // The head image upload is separate from the record, so it is awaited on its own.
        waitUntil("the head image", () -> !server.state().accountById("1001").headImageUrl.isEmpty());
    }

    /**
     * Base64 text whose decoded bytes become the cropped image file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAADAAAABACAIAAADTQmMRAAAAQ0lEQVR42u3OQQ0AAAgEoEtkMTPY3RbOBxsBSE2/"
            + "EiEhISEhISEhISEhISEhISEhISEhISEhISEhISEhISEhISGhKwsfxAjEU10DiwAAAABJRU5ErkJggg==";
}
