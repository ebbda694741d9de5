/*
 * Exercises four views of the question tab under Robolectric: DirectoryDialog's button callbacks,
 * HomeBroadcastReceiver passing a directory intent to a QuestionsView, ZYFuntalkActivity's contact
 * text and back button, and WebJumpUtil opening ZYWebActivity with a title and URL. Each test
 * builds a bare host activity or the screen itself and acts through views or intents. Where
 * delivery is posted, it idles the main looper first, then asserts against the got list or the
 * view state.
 */
package com.zalronix.zyys.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYFuntalkActivity;
import com.zalronix.zyys.activity.ZYWebActivity;
import com.zalronix.zyys.customview.DirectoryDialog;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.service.HomeBroadcastReceiver;
import com.zalronix.zyys.utils.WebJumpUtil;
import com.zalronix.zyys.view.QuestionsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The question tab's views: the rate prompt, the directory broadcast, the 客服 screen and
 * the web screen its links open.
 */
public class QuestionsViewsTest extends BackendTestBase {

    /**
     * Shared by the dialog listener and the receiver's view callback; entries are appended in
     * delivery order.
     */
    private final List<String> got = new ArrayList<>();

    @Test
    public void theRatePromptReportsTheChoiceAndLaterOnlyCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DirectoryDialog dialog = new DirectoryDialog(host);
        dialog.setListener(which -> got.add("choice " + which));

        // The dialog is shown again before each button because a click closes it; the expected
        // list proves negative reports 2, neutral reports 1 and positive reports nothing.
        dialog.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        dialog.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs any posted click work before the list is compared.
        shadowOf(host.getMainLooper()).idle();

        assertEquals(List.of("choice 2", "choice 1"), got);
    }

    @Test
    public void aDirectoryBroadcastReachesTheTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeBroadcastReceiver receiver = new HomeBroadcastReceiver();
        receiver.setListener(new QuestionsView() {
            @Override
            public void onDataLoaded(ZYBaseHttpBean t) {
            }

            @Override
            public void onMessage(String msg) {
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onDirectoryChanged(String type, String directoryStr) {
                got.add(type + " " + directoryStr);
            }
        });
        // The filter's action must match the broadcast's action string exactly, or the receiver
        // never runs.
        host.registerReceiver(receiver, new IntentFilter("ACTION_INTENT_DIRECTORY"));

        // The directory and directoryStr extras come back as the type and directoryStr arguments,
        // giving 2 执业西药 in the list.
        host.sendBroadcast(new Intent("ACTION_INTENT_DIRECTORY").putExtra("directory", "2")
                .putExtra("directoryStr", "执业西药"));
        shadowOf(host.getMainLooper()).idle();

        assertEquals(List.of("2 执业西药"), got);
    }

    @Test
    public void theServiceScreenShowsTheContactsAndGoesBack() {
        ZYFuntalkActivity screen = Robolectric.buildActivity(ZYFuntalkActivity.class).setup().get();

        String contacts = text(screen, R.id.funtalk_content);
        // The text itself is the assertion message, so a failure shows what the screen displayed.
        assertTrue(contacts, contacts.startsWith("客服热线："));
        click(screen, R.id.top_title_back);
        // The back button must finish the activity, not merely hide a view.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLinkOpensInTheWebScreenUnderItsTitle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebJumpUtil.open(host, "备考攻略", "https://www.example.com/huodong/801.html", "1");

        // The util only starts an intent, so that intent is fed to a freshly built ZYWebActivity
        // to check its title and the URL its WebView loaded.
        Intent started = shadowOf(host).getNextStartedActivity();
        ZYWebActivity web = Robolectric.buildActivity(ZYWebActivity.class, started).setup().get();
        assertEquals("备考攻略", text(web, R.id.top_title_content_tv));
        assertEquals("https://www.example.com/huodong/801.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
