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
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalronix.zyys.R;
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

    private Account demo() {
        return server.state().accountByMobile(DEMO_MOBILE);
    }

    private static Intent profileExtras() {
        return new Intent(RuntimeEnvironment.getApplication(), ZYPersonalDataActivity.class)
                .putExtra("nickName", "演示用户").putExtra("sex", "").putExtra("education", "").putExtra("work", "")
                .putExtra("EducationSelectId", "0").putExtra("LifeSelectId", "0");
    }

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

        assertEquals(1000, shadowOf(screen).getResultCode());
        Account a = demo();
        assertEquals("小药师|1|4|2", a.nickName + "|" + a.sex + "|" + a.xueLi + "|" + a.workNianXian);
        assertEquals("小药师", UserSession.getProfile("NickName"));
        assertEquals("4", UserSession.getProfile("XueLi"));
    }

    private static File jpeg(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void pickCropAndUploadAHeadImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity screen = Robolectric.buildActivity(ZYPersonalDataActivity.class, profileExtras()).setup().get();
        click(screen, R.id.activity_personal_head_ll);
        pick("从相册选择");
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("picked.jpg"))));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(cropped.getPath()).getName()); // the crop screen writes its output
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);

        waitUntil("uploaded", () -> "上传头像成功！".equals(ShadowToast.getTextOfLatestToast()));
        String url = demo().headImageUrl;
        assertTrue(url, url.startsWith("/images/head"));
        byte[] stored = server.state().image(url.substring("/images/".length()));
        assertEquals(0xd8, stored[1] & 0xff);
        assertEquals(url, UserSession.getProfile("HeadImageUrl"));
        assertFalse(new File(cropped.getPath()).exists());
    }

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
        waitUntil("cities loaded", () -> {
            click(form, R.id.activity_area_ll);
            android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(popup, province);
        clickText(popup, city);
        assertEquals(province + city, text(form, R.id.activity_area_tv));
        click(form, R.id.top_title_right_save);
        waitUntil("address saved", form::isFinishing);
        assertEquals(1001, shadowOf(form).getResultCode());
        return form;
    }

    @Test
    public void addThenEditAnAddressWithTheCityPicker() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ZYNewAddressActivity.class).putExtra("type", "0");
        assertEquals("新建收货地址", text(saveAddress(add, "张三", "浙江", "杭州"), R.id.top_title_right_content_tv));
        ZYGetAddressList.DataBean saved = addresses().get(0);
        assertEquals("张三|330000|330100", saved.getXingMing() + "|" + saved.getProvince() + "|" + saved.getCity());

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ZYNewAddressActivity.class).putExtra("type", "1")
                .putExtra("name", "张三").putExtra("phone", "13800000009").putExtra("province", "浙江杭州")
                .putExtra("address", "文三路1号").putExtra("ProvinceId", "330000").putExtra("CityId", "330100")
                .putExtra("TableId", saved.getTableId());
        saveAddress(edit, "张三丰", "广东", "深圳");
        List<ZYGetAddressList.DataBean> list = addresses();
        assertEquals(1, list.size());
        assertEquals("张三丰|440000|440300", list.get(0).getXingMing() + "|" + list.get(0).getProvince() + "|" + list.get(0).getCity());
    }

    private List<JsonObject> feedback() {
        return server.state().table("acct.feedback", ArrayList::new);
    }

    @Test
    public void sendFeedbackButRefuseAnEmptyOne() {
        Activity screen = Robolectric.buildActivity(ZYFeedBackActivity.class).setup().get();
        click(screen, R.id.feedback_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((TextView) screen.findViewById(R.id.feedback_content)).setText("希望增加夜间模式");
        click(screen, R.id.feedback_submit);
        waitUntil("feedback sent", screen::isFinishing);
        assertEquals(1, feedback().size());
        assertEquals("希望增加夜间模式", feedback().get(0).get("contentYiJian").getAsString());
    }
}
