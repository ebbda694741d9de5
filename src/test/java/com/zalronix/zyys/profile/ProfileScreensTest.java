/*
 * Drives the profile screens (personal data, head image, address list and form, feedback) through
 * their views against the backend replacement. Each test then checks what the screens show, what
 * the server state holds and what the session holds. Helpers build the personal data extras,
 * answer the latest dialog and write small JPEG files to external storage. They also run a full
 * add-or-edit round trip from the address list through the form and back. Server state is read
 * through the demo account, the app's own address list request and the feedback table.
 */
package com.zalronix.zyys.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYAddressListActivity;
import com.zalronix.zyys.activity.ZYFeedBackActivity;
import com.zalronix.zyys.activity.ZYNewAddressActivity;
import com.zalronix.zyys.activity.ZYPersonalDataActivity;
import com.zalronix.zyys.api.AddressListRequest;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.backend.Account;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.httpbean.ZYGetAddressList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class ProfileScreensTest extends ScreenTestBase {

    /**
     * Reads the demo account straight from server state, so assertions see what a save stored
     * rather than what a screen shows.
     */
    private Account demo() {
        return server.state().accountByMobile(DEMO_MOBILE);
    }

    /**
     * The extras the personal data screen starts from: only the nickname is set, the texts are
     * empty and both selection ids are "0".
     */
    private static Intent profileExtras() {
        return new Intent(RuntimeEnvironment.getApplication(), ZYPersonalDataActivity.class)
                .putExtra("nickName", "演示用户").putExtra("sex", "").putExtra("education", "").putExtra("work", "")
                .putExtra("EducationSelectId", "0").putExtra("LifeSelectId", "0");
    }

    /**
     * Acts on the most recently shown dialog, so each call must follow the click that opens its
     * picker.
     */
    private static void pick(String choice) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
    }

    @Test
    public void editNameSexEducationAndWorkYearsThenSave() {
        Activity screen = Robolectric.buildActivity(ZYPersonalDataActivity.class, profileExtras()).setup().get();
        assertEquals("演示用户", text(screen, R.id.activity_personal_name));
        ((EditText) screen.findViewById(R.id.activity_personal_name)).setText("小药师");
        click(screen, R.id.activity_personal_sex_ll);
        pick("女");
        click(screen, R.id.activity_personal_education_ll);
        pick("本科");
        click(screen, R.id.activity_personal_life_ll);
        pick("3-4年");
        assertEquals("本科", text(screen, R.id.activity_personal_education));
        click(screen, R.id.top_title_right_save);
        waitUntil("saved", screen::isFinishing);

        // The screen closes with result 1000, the code the my tab reacts to by reloading the name.
        assertEquals(1000, shadowOf(screen).getResultCode());
        Account a = demo();
        // The picks are stored as codes: 女 as sex 1, 本科 as XueLi 4 and 3-4年 as work years 2.
        assertEquals("小药师|1|4|2", a.nickName + "|" + a.sex + "|" + a.xueLi + "|" + a.workNianXian);
        assertEquals("小药师", UserSession.getProfile("NickName"));
        assertEquals("4", UserSession.getProfile("XueLi"));
    }

    private static File jpeg(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Writes an 8x8 RGB image as JPEG; the head image test mounts external storage before
        // calling this.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void pickCropAndUploadAHeadImage() throws Exception {
        // Set before the screen is built, since both the picked file and the cropped file live in
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<ZYPersonalDataActivity> controller = Robolectric.buildActivity(ZYPersonalDataActivity.class, profileExtras()).setup();
        Activity screen = controller.get();
        click(screen, R.id.activity_personal_head_ll);
        pick("从相册选择");
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked file comes back as a file URI, and the screen answers by starting the crop
        // screen for a result.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("picked.jpg"))));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop intent's output URI is the only link to the cropped file; the test writes a
        // JPEG under that file's name.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(cropped.getPath()).getName()); // the crop screen writes its output
        // the system may recreate the screen while the crop screen is in front
        shadowOf(controller.recreate().get()).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, null);

        // The crop result reached a recreated instance with null data, so a successful upload
        // shows that the new instance still finds the cropped file.
        waitUntil("uploaded", () -> "上传头像成功！".equals(ShadowToast.getTextOfLatestToast()));
        String url = demo().headImageUrl;
        assertTrue(url, url.startsWith("/images/head"));
        byte[] stored = server.state().image(url.substring("/images/".length()));
        // Java bytes are signed, so the byte is masked to the range 0..255 before it is compared
        // with 0xd8.
        assertEquals(0xd8, stored[1] & 0xff);
        assertEquals(url, UserSession.getProfile("HeadImageUrl"));
        // The cropped file is deleted once the upload has succeeded.
        assertFalse(new File(cropped.getPath()).exists());
    }

    /**
     * Goes through the app's own address list request and reads the reply's data, in the order the
     * server returns it.
     */
    private List<ZYGetAddressList.DataBean> addresses() {
        Reply<ZYGetAddressList> reply = new Reply<>();
        new AddressListRequest().getAddressList(reply);
        return reply.get().getData();
    }

    /** Fills the form, picks the province and city in the popup and saves; returns the closed form. */
    private static Activity saveAddress(Intent extras, String name, String province, String city) {
        Activity form = Robolectric.buildActivity(ZYNewAddressActivity.class, extras).setup().get();
        ((EditText) form.findViewById(R.id.activity_consignee_tv)).setText(name);
        ((EditText) form.findViewById(R.id.activity_phone_tv)).setText("13800000009");
        ((EditText) form.findViewById(R.id.activity_detailed_address)).setText("文三路1号");
        // The click sits inside the condition, so it is repeated until a popup is actually
        // showing; a click made before the cities have loaded shows none.
        waitUntil("cities loaded", () -> {
            click(form, R.id.activity_area_ll);
            android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(popup, province);
        clickText(popup, city);
        // Province and city are shown joined with no separator: 浙江 and 杭州 give 浙江杭州.
        assertEquals(province + city, text(form, R.id.activity_area_tv));
        click(form, R.id.top_title_right_save);
        waitUntil("address saved", form::isFinishing);
        // 1001 is the form's saved result; saveFromList hands it back to the list.
        assertEquals(1001, shadowOf(form).getResultCode());
        return form;
    }

    /** The server's addresses as "name:cityId:isDefault". */
    private String stored() {
        StringBuilder s = new StringBuilder();
        for (ZYGetAddressList.DataBean a : addresses()) {
            s.append(a.getXingMing()).append(':').append(a.getCity()).append(':').append(a.getIsDefault()).append(' ');
        }
        // Each entry ends with a space, and the last one is trimmed off here.
        return s.toString().trim();
    }

    private static View row(Activity list, int position) {
        // getChildAt counts laid-out child views, not adapter positions, so this matches rows only
        // while all of them are on screen; past the last child it returns null.
        return ((RecyclerView) list.findViewById(R.id.activity_address_rv)).getChildAt(position);
    }

    /** The rows the list shows: name, phone, place and mark of each, joined by spaces. */
    private static String shown(Activity list) {
        List<String> texts = new ArrayList<>();
        // Stops at the first missing row, so an empty list gives an empty string.
        for (int i = 0; row(list, i) != null; i++) {
            for (int id : new int[]{R.id.item_address_name, R.id.item_address_phone, R.id.item_address_place, R.id.item_address_default}) {
                texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
            }
        }
        return String.join(" ", texts);
    }

    /** Clicks view on the list, saves the form it opens and hands the form's result back; returns the form's extras. */
    private static Intent saveFromList(Activity list, View view, String name, String province, String city) {
        click(view);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        Activity form = saveAddress(opened.intent, name, province, city);
        // The form's own result code and intent are delivered to the list the way the system would
        // deliver them on return, which makes the list reload.
        shadowOf(list).receiveResult(opened.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        return opened.intent;
    }

    @Test
    public void addEditMakeDefaultAndDeleteAddressesFromTheList() {
        Activity list = Robolectric.buildActivity(ZYAddressListActivity.class).setup().get();
        // An empty list shows a view with the id TextView holding the no-data text; waiting for it
        // means the first load has finished.
        waitUntil("empty list", () -> list.findViewById(R.id.TextView) != null);
        assertEquals("暂无数据", text(list, R.id.TextView));
        // The new-address button starts the form with type "0"; a row click starts it with type
        // "1" and the row's ids.
        assertEquals("0", saveFromList(list, list.findViewById(R.id.activity_address_new), "李雷", "浙江", "杭州").getStringExtra("type"));
        saveFromList(list, list.findViewById(R.id.activity_address_new), "韩梅梅", "广东", "佛山");
        waitUntil("two rows", () -> shown(list).equals("李雷 13800000009 浙江杭州 文三路1号 设为默认 韩梅梅 13800000009 广东佛山 文三路1号 设为默认"));
        assertEquals("李雷:330100:0 韩梅梅:440600:0", stored());

        Intent edit = saveFromList(list, row(list, 1), "韩梅梅", "浙江", "宁波");
        // Editing the second row passes its old place and ids (广东佛山, 440000, 440600 and the
        // server's TableId); it is then saved as 浙江宁波, city 330200.
        assertEquals("1|广东佛山|440000|440600|" + addresses().get(1).getTableId(), edit.getStringExtra("type") + "|" + edit.getStringExtra("province")
                + "|" + edit.getStringExtra("ProvinceId") + "|" + edit.getStringExtra("CityId") + "|" + edit.getStringExtra("TableId"));
        waitUntil("edited row", () -> shown(list).equals("李雷 13800000009 浙江杭州 文三路1号 设为默认 韩梅梅 13800000009 浙江宁波 文三路1号 设为默认"));
        assertEquals("李雷:330100:0 韩梅梅:330200:0", stored());

        // Marking the second row as default changes its label and stores isDefault 1, while the
        // first row keeps 0.
        clickText(row(list, 1), "设为默认");
        waitUntil("default marked", () -> shown(list).equals("李雷 13800000009 浙江杭州 文三路1号 设为默认 韩梅梅 13800000009 浙江宁波 文三路1号 默认地址"));
        assertEquals("李雷:330100:0 韩梅梅:330200:1", stored());

        // Deleting the first row leaves the default row alone at position 0, with its default mark
        // kept.
        clickText(row(list, 0), "删除");
        waitUntil("row deleted", () -> shown(list).equals("韩梅梅 13800000009 浙江宁波 文三路1号 默认地址"));
        assertEquals("韩梅梅:330200:1", stored());
    }

    private List<JsonObject> feedback() {
        return server.state().table("acct.feedback", ArrayList::new);
    }

    @Test
    public void sendFeedbackButRefuseAnEmptyOne() {
        Activity screen = Robolectric.buildActivity(ZYFeedBackActivity.class).setup().get();
        click(screen, R.id.feedback_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty submit only shows a toast and keeps the screen open; nothing reaches the
        // server, as the later count of 1 shows.
        assertFalse(screen.isFinishing());

        ((TextView) screen.findViewById(R.id.feedback_content)).setText("希望增加夜间模式");
        click(screen, R.id.feedback_submit);
        waitUntil("feedback sent", screen::isFinishing);
        assertEquals(1, feedback().size());
        assertEquals("希望增加夜间模式", feedback().get(0).get("contentYiJian").getAsString());
    }
}
