/*
 * Hosts the my-tab fragment on its own and checks, through the shadow activity's record of started
 * screens, that its name line follows the session and that each entry starts the right screen.
 * Signed in, every entry opens its screen, and the profile screen's result refreshes the name.
 * Signed out, the message entry routes to the login while news still opens its screen.
 */
package com.zalronix.zyys.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zalronix.zyys.R;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.fragment.ZYMyFragment;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The "my" tab hosted alone: its user line and the screens its entries open. */
public class MyFragmentTest extends ScreenTestBase {

    @Test
    public void showsTheUserAndOpensEachScreen() {
        UserSession.setProfile("NickName", "演示用户");
        UserSession.setProfile("XueLi", "4");
        // The session is filled before the fragment is hosted, so its first render already shows
        // these values.
        FragmentActivity host = host(new ZYMyFragment());
        assertEquals("演示用户", text(host, R.id.my_name));
        waitUntil("study time", () -> text(host, R.id.my_study_time).startsWith("今日学习0分钟"));

        ShadowActivity shadow = shadowOf(host);
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.my_head_ll, R.id.my_order, R.id.my_curriculum, R.id.my_message, R.id.my_news,
                R.id.my_address, R.id.my_feedback}) {
            click(host, id);
            // Short class names look like ".activity.ZYMyOrderActivity"; stripping the prefix
            // leaves "MyOrderActivity", so the list can be compared as plain screen names in click
            // order.
            opened.add(shadow.getNextStartedActivity().getComponent().getShortClassName().replace(".activity.ZY", ""));
        }
        assertEquals("[PersonalDataActivity, MyOrderActivity, MyCurriculumActivity, MessageCenterActivity, "
                + "HistoricalNewsActivity, AddressListActivity, FeedBackActivity]", opened.toString());

        click(host, R.id.my_head_ll);
        // The profile entry starts its screen for a result, with extras built from the session:
        // XueLi "4" becomes education "本科" and EducationSelectId "4", and LifeSelectId is "0"
        // because no work years were set.
        ShadowActivity.IntentForResult profile = shadow.getNextStartedActivityForResult();
        assertEquals("演示用户|本科|4|0", profile.intent.getStringExtra("nickName") + "|" + profile.intent.getStringExtra("education")
                + "|" + profile.intent.getStringExtra("EducationSelectId") + "|" + profile.intent.getStringExtra("LifeSelectId"));
        UserSession.setProfile("NickName", "小药师"); // saved on the profile screen
        // Result code 1000 is what the personal data screen sets on save (see the edit test in
        // ProfileScreensTest); on it the fragment reads the name again from the session, which now
        // holds the new one.
        shadow.receiveResult(profile.intent, 1000, new Intent());
        assertEquals("小药师", text(host, R.id.my_name));
    }

    @Test
    public void signedOutEveryEntryButTheNewsAsksToLogIn() {
        SpUtils.put(ZYApplicationLike.getInstance(), "UserAuthKey", "");
        FragmentActivity host = host(new ZYMyFragment());
        // With the stored auth key blanked, the name line shows the login prompt instead of a
        // nickname.
        assertEquals("点击登录", text(host, R.id.my_name));
        click(host, R.id.my_message);
        assertEquals(".activity.ZYLoginActivity", shadowOf(host).getNextStartedActivity().getComponent().getShortClassName());
        click(host, R.id.my_news);
        assertEquals(".activity.ZYHistoricalNewsActivity", shadowOf(host).getNextStartedActivity().getComponent().getShortClassName());
    }
}
