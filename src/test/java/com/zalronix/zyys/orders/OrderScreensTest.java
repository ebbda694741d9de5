/*
 * Drives the course purchase and order screens against the test backend, signed in as the demo
 * user. A package page creates an unpaid order, and the order list routes each order by its paid
 * flag. The confirmation screen shows the order with a payment countdown and handles the pay
 * button, and the paid-order screen shows the payment. Tests read and edit orders directly in the
 * server's order table. A test can create an order through OrderRequest, mark it paid with paid(),
 * and then open a screen that must show that state.
 */
package com.zalronix.zyys.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYCourseDetailsActivity;
import com.zalronix.zyys.activity.ZYMyOrderActivity;
import com.zalronix.zyys.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.zyys.activity.ZYOrderDetailsActivity;
import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.api.OrderRequest;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.CreateOrderId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Buying a course package, the order list, the order confirmation with payment, the paid order.
 */
public class OrderScreensTest extends BackendTestBase {

    @Before
    public void signInDemo() {
        // Every test needs an account because orders are created and listed with the signed-in
        // session's group id and auth key.
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
    }

    @After
    public void unpaidAgain() {
        // Runs after each test because the status is set through a static call:
        // alipaySuccessIsCheckedWithTheServer changes it, and alipayLeftUnpaidSaysPaymentFailed
        // expects the unpaid status.
        PayTask.setResultStatus("6001");
    }

    private static void waitForToast(String toast) {
        // Polls rather than asserting once, because the toast appears only after the screen's
        // request has been answered.
        waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Map<String, JsonObject> orders() {
        // Orders keyed by order id; paid() edits these objects in place and the screens opened
        // afterwards show that state, as myOrdersOpensTheConfirmationOrThePaidOrder relies on.
        return server.state().table("course.orders", LinkedHashMap::new);
    }

    private String newOrder(String packageId) {
        // Creates the order through the same request class the app uses, with the session's
        // credentials, and returns the id the server assigned from the reply's data.
        Reply<CreateOrderId> reply = new Reply<>();
        new OrderRequest().createOrder(ZYApplicationLike.getInstance(), UserSession.getUserGroupId(),
                UserSession.getUserAuthKey(), packageId, reply);
        return reply.get().getData().getOrderId();
    }

    /** Marks the order paid on the server, as the payment provider's notice would. */
    private void paid(String orderId) {
        // The id must come from newOrder; an unknown id gives null here, and the next line would
        // throw.
        JsonObject o = orders().get(orderId);
        o.addProperty("paid", "1");
        // payCash copies cash, so for package 201 the paid screen shows ￥1980.00 in both price
        // fields; paymentTypeId shows up as the raw value 2.
        o.addProperty("payCash", o.get("cash").getAsString());
        o.addProperty("financeConfirmDate", "2024-03-01 10:00:00");
        o.addProperty("paymentTypeId", "2");
    }

    private ZYOrderDetailsActivity confirmation(String orderId) {
        Intent intent = new Intent(ZYApplicationLike.getInstance(), ZYOrderDetailsActivity.class);
        // State "0" opens the screen for an unpaid order; paidOrderShowsThePaymentAndCopiesTheId
        // passes "1" to the paid-order screen instead.
        intent.putExtra("OrderId", orderId).putExtra("State", "0");
        ZYOrderDetailsActivity screen = Robolectric.buildActivity(ZYOrderDetailsActivity.class, intent).setup().get();
        // Returns only once the countdown text is set, so callers read the order fields or press
        // pay without waiting again.
        waitUntil("order countdown", () -> text(screen, R.id.activity_order_details_time).startsWith("支付订单将在"));
        return screen;
    }

    @Test
    public void buyingAPackageMakesAnUnpaidOrderAndReportsTheAd() {
        // a package of the other exam than the chosen directory (中药)
        Intent intent = new Intent(ZYApplicationLike.getInstance(), ZYCourseDetailsActivity.class);
        // packageId goes in as an int while the server stores it as the string "101"; TableId
        // names the ad, which must end up in the order's adTableIds.
        intent.putExtra("packageId", 101).putExtra("TableId", "ad-31");
        ZYCourseDetailsActivity screen = Robolectric.buildActivity(ZYCourseDetailsActivity.class, intent).setup().get();
        waitUntil("package", () -> text(screen, R.id.course_details_name).equals("执业西药全科精讲班"));
        assertEquals("￥1980.00", text(screen, R.id.course_details_price));

        click(screen, R.id.course_details_buy);
        // Peeking leaves the intent queued, so getNextStartedActivity below still returns it.
        waitUntil("order screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = orders().get(next.getStringExtra("OrderId"));
        assertEquals("101", order.get("packageId").getAsString());
        assertEquals("0", order.get("paid").getAsString());
        // The ad report is polled separately from the order; exactly one entry means the ad id was
        // reported once.
        waitUntil("ad report", () -> order.getAsJsonArray("adTableIds").size() == 1);
        assertEquals("ad-31", order.getAsJsonArray("adTableIds").get(0).getAsString());
    }

    @Test
    public void myOrdersOpensTheConfirmationOrThePaidOrder() {
        // 201 is created first and 202 second, so the newest-first list has 202 at row 0 and the
        // unpaid 201 at row 1.
        String unpaid = newOrder("201");
        String paid = newOrder("202");
        paid(paid);
        ZYMyOrderActivity screen = Robolectric.buildActivity(ZYMyOrderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_my_order_rv);
        waitUntil("two orders", () -> list.getChildCount() == 2);
        // newest first
        assertEquals("执业中药综合直播班", ((TextView) list.getChildAt(0).findViewById(R.id.item_order_package)).getText());
        assertEquals("已支付", ((TextView) list.getChildAt(0).findViewById(R.id.item_order_state)).getText());
        assertEquals("待支付", ((TextView) list.getChildAt(1).findViewById(R.id.item_order_state)).getText());

        // The unpaid row is clicked and its intent consumed before the paid row is clicked,
        // because started activities come off one queue in order. The unpaid order opens for a
        // result with request code 1000, and the paid one opens with a plain start.
        list.getChildAt(1).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1000, forResult.requestCode);
        assertEquals(ZYOrderDetailsActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(unpaid, forResult.intent.getStringExtra("OrderId"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYOrderCompleteDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paid, next.getStringExtra("OrderId"));
    }

    @Test
    public void confirmationShowsTheOrderAndItsCountdown() {
        // Package 202 costs ￥880.00; the code and create-time fields are compared with the
        // server's own order record rather than with fixed values.
        String id = newOrder("202");
        ZYOrderDetailsActivity screen = confirmation(id);
        assertEquals("执业中药综合直播班", text(screen, R.id.activity_order_details_package));
        assertEquals(id, text(screen, R.id.activity_order_details_code));
        assertEquals(orders().get(id).get("createDate").getAsString(), text(screen, R.id.activity_order_details_code_tv));
        assertEquals("￥880.00", text(screen, R.id.order_details_price_t));
        // The countdown may have ticked once before this read, so both 00:30:00 and 00:29:ss are
        // accepted.
        assertTrue(text(screen, R.id.activity_order_details_time).matches("支付订单将在00:(29:\\d\\d|30:00)后取消"));
    }

    @Test
    public void alipayLeftUnpaidSaysPaymentFailed() {
        String id = newOrder("201");
        ZYOrderDetailsActivity screen = confirmation(id);
        // Alipay is the preselected method, so pay starts it at once. With the unpaid status the
        // screen reports failure, stays open, and the server order remains unpaid.
        click(screen, R.id.pay_order_but);
        waitForToast("支付失败");
        assertFalse(screen.isFinishing());
        assertEquals("0", orders().get(id).get("paid").getAsString());
    }

    @Test
    public void alipaySuccessIsCheckedWithTheServer() {
        // Set before the screen opens; the @After method restores the unpaid status.
        PayTask.setResultStatus("9000");
        String id = newOrder("201");
        ZYOrderDetailsActivity screen = confirmation(id);
        click(screen, R.id.pay_order_but);
        // Alipay says paid, but the server has no payment for the order
        waitForToast("支付失败");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wechatPayNeedsWeChat() {
        ZYOrderDetailsActivity screen = confirmation(newOrder("201"));
        // Switches the method to WeChat; no WeChat app is installed under Robolectric, so the
        // toast is checked without waiting.
        click(screen, R.id.weixin_checkBox);
        click(screen, R.id.pay_order_but);
        assertEquals("请选先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingWithNoMethodChosenIsRefused() {
        ZYOrderDetailsActivity screen = confirmation(newOrder("201"));
        // Alipay starts checked, so tapping its box unchecks it and leaves no method selected.
        click(screen, R.id.zhifubao_checkBox);
        click(screen, R.id.pay_order_but);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingDuringTheCountdownAsksFirst() {
        ZYOrderDetailsActivity screen = confirmation(newOrder("201"));
        // While the countdown runs, back opens a confirmation dialog instead of finishing. The
        // dialog gives the time left in hours and minutes, 29 or 30 depending on whether a minute
        // boundary has passed.
        click(screen, R.id.top_title_back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_common_message)).getText().toString()
                .matches("您的订单在00小时(29|30)分钟内未支付将被取消，请尽快完成支付"));
        // The right button confirms leaving and finishes the screen.
        dialog.findViewById(R.id.dialog_common_right).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paidOrderShowsThePaymentAndCopiesTheId() {
        String id = newOrder("201");
        paid(id);
        Intent intent = new Intent(ZYApplicationLike.getInstance(), ZYOrderCompleteDetailsActivity.class);
        intent.putExtra("OrderId", id).putExtra("State", "1");
        ZYOrderCompleteDetailsActivity screen = Robolectric.buildActivity(ZYOrderCompleteDetailsActivity.class, intent).setup().get();
        // The screen loads the order by id, so the code field matching the id marks the load as
        // done.
        waitUntil("order", () -> text(screen, R.id.activity_complete_details_code).equals(id));
        assertEquals("执业中药全科精讲班", text(screen, R.id.activity_complete_package));
        assertEquals("￥1980.00", text(screen, R.id.activity_complete_details_price));
        assertEquals("￥1980.00", text(screen, R.id.activity_complete_details_price_tv));
        assertEquals("2024-03-01 10:00:00", text(screen, R.id.activity_complete_details_time_tv));
        assertEquals("2", text(screen, R.id.activity_complete_details_pay));

        // Copy puts the order id on the clipboard as the first clip item and confirms with a
        // toast.
        click(screen, R.id.activity_complete_details_copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
