/*
 * Tests the message centre, the message and consultation detail screens, and the news list against
 * the test backend. Lists are read through their adapters and clicked through view holders. What
 * the server holds afterwards is checked through the same list APIs the app uses. The top-right
 * button toggles edit mode, in which selection, select all and delete work. Every load replaces
 * the list's adapter, which the tests use to know a reload has landed.
 */
package com.zalronix.zyys.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYConsultationDetailsActivity;
import com.zalronix.zyys.activity.ZYHistoricalNewsActivity;
import com.zalronix.zyys.activity.ZYMessageCenterActivity;
import com.zalronix.zyys.activity.ZYMessageDetailsActivity;
import com.zalronix.zyys.api.MessageListApi;
import com.zalronix.zyys.api.NewsApi;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.httpbean.ZYMessageList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageScreensTest extends ScreenTestBase {

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static int rows(Activity screen, int id) {
        RecyclerView.Adapter<?> adapter = list(screen, id).getAdapter();
        // -1 stands for no adapter yet, so a wait for a row count can't pass before the first
        // load.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static void clickRow(Activity screen, int id, int position) {
        // Measures and lays out the list at 720 by 1280 so its view holders exist; without a
        // layout pass, findViewHolderForAdapterPosition finds none.
        list(screen, id).measure(0, 0);
        list(screen, id).layout(0, 0, 720, 1280);
        click(list(screen, id).findViewHolderForAdapterPosition(position).itemView);
    }

    private static List<String> titles(Reply<ZYMessageList> reply) {
        List<String> titles = new ArrayList<>();
        // Reads only the first data entry's ZiXunList, giving the message titles in the order the
        // server returns them.
        for (ZYMessageList.DataBean.ZiXunListBean item : reply.get().getData().get(0).getZiXunList()) {
            titles.add(item.getBiaoTi());
        }
        return titles;
    }

    private static List<String> messagesOnServer() {
        Reply<ZYMessageList> reply = new Reply<>();
        new MessageListApi().getMessageList(reply);
        return titles(reply);
    }

    /** The message list once both its loads have answered: the screen asks on create and again on resume. */
    private static Activity messageCenter() {
        // Only create runs at first, so the first load can be awaited before start and resume
        // trigger the second.
        ActivityController<ZYMessageCenterActivity> controller = Robolectric.buildActivity(ZYMessageCenterActivity.class).create();
        Activity screen = controller.get();
        int rv = R.id.activity_message_center_rv;
        waitUntil("messages shown", () -> rows(screen, rv) == 3);
        RecyclerView.Adapter<?> first = list(screen, rv).getAdapter();
        controller.start().resume().visible();
        // The row count is 3 both times, so the second load is recognised by the adapter being
        // replaced rather than by the count.
        waitUntil("messages shown again", () -> list(screen, rv).getAdapter() != first);
        return screen;
    }

    @Test
    public void selectAllButOneMessageAndDeleteThem() {
        Activity screen = messageCenter();
        int rv = R.id.activity_message_center_rv;
        click(screen, R.id.top_title_right_delete);
        // Select all selects the 3 rows and relabels itself 取消全选; tapping row 0 then deselects it,
        // leaving (2) and the label back at 全选.
        click(screen, R.id.select_all);
        assertEquals("(3)|取消全选", text(screen, R.id.tv_select_num) + "|" + text(screen, R.id.select_all));
        clickRow(screen, rv, 0);
        assertEquals("(2)|全选", text(screen, R.id.tv_select_num) + "|" + text(screen, R.id.select_all));
        click(screen, R.id.btn_delete);
        // Deleting two of three leaves one row, and the server keeps only the message that was
        // deselected.
        waitUntil("list reloaded", () -> rows(screen, rv) == 1);
        assertEquals(messagesOnServer(), java.util.Collections.singletonList("欢迎使用执业药师题库"));
        click(screen, R.id.top_title_right_delete);
        // After the reload the screen is out of edit mode, so this tap enters it again and the
        // button reads 取消.
        assertEquals("取消", text(screen, R.id.top_title_right_delete));
    }

    @Test
    public void cancellingEditModeDropsTheSelection() {
        Activity screen = messageCenter();
        int rv = R.id.activity_message_center_rv;
        List<String> kept = messagesOnServer();
        click(screen, R.id.top_title_right_delete);
        clickRow(screen, rv, 0);
        // Leaving edit mode and entering it again must drop the earlier selection of row 0, so the
        // count covers only row 1.
        click(screen, R.id.top_title_right_delete);
        click(screen, R.id.top_title_right_delete);
        clickRow(screen, rv, 1);
        assertEquals("(1)", text(screen, R.id.tv_select_num));
        click(screen, R.id.btn_delete);
        waitUntil("list reloaded", () -> rows(screen, rv) == 2);
        // Removes the second title, relying on the rows being in the server's order.
        kept.remove(1);
        assertEquals(kept, messagesOnServer());
    }

    @Test
    public void aReloadWhileEditingLeavesEditModeSoDeleteSendsNothingStale() {
        ActivityController<ZYMessageCenterActivity> controller = Robolectric.buildActivity(ZYMessageCenterActivity.class).setup();
        Activity screen = controller.get();
        int rv = R.id.activity_message_center_rv;
        waitUntil("messages shown", () -> rows(screen, rv) == 3);
        click(screen, R.id.top_title_right_delete);
        clickRow(screen, rv, 1);
        RecyclerView.Adapter<?> before = list(screen, rv).getAdapter();
        controller.pause().resume(); // onResume reloads the list
        waitUntil("list reloaded", () -> list(screen, rv).getAdapter() != before);
        // After the reload the button is back to 编辑 with nothing selected, so the earlier
        // selection of row 1 is gone.
        assertEquals("编辑|(0)", text(screen, R.id.top_title_right_delete) + "|" + text(screen, R.id.tv_select_num));
        click(screen, R.id.top_title_right_delete);
        // Enters edit mode anew and deletes with no selection, so the server still holds all 3
        // messages.
        click(screen, R.id.btn_delete);
        assertEquals(3, messagesOnServer().size());
    }

    @Test
    public void aMessageOpensAndIsCollected() {
        Activity list = Robolectric.buildActivity(ZYMessageCenterActivity.class).setup().get();
        waitUntil("messages shown", () -> rows(list, R.id.activity_message_center_rv) == 3);
        clickRow(list, R.id.activity_message_center_rv, 2);
        // The message opens for a result, with the third row's RelationId and Url.
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("3|https://www.example.com/xiaoxi/3.html", opened.getStringExtra("RelationId") + "|" + opened.getStringExtra("Url"));

        // The opened intent is fed straight to the detail screen, which shows the message title
        // and loads its Url in the WebView.
        Activity page = Robolectric.buildActivity(ZYConsultationDetailsActivity.class, opened).setup().get();
        assertEquals("题库更新：新增历年真题", text(page, R.id.top_title_content_tv));
        assertEquals(opened.getStringExtra("Url"), shadowOf((WebView) page.findViewById(R.id.consultation_webview)).getLastLoadedUrl());
        click(page, R.id.consultation_collect);
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> collects = server.state().table("acct.collects", ArrayList::new);
        assertEquals("3", collects.get(0).get("relationId").getAsString());
        // Collecting sets result code 1008, the same code the message detail screen sets once the
        // message is marked read.
        assertEquals(1008, shadowOf(page).getResultCode());
    }

    @Test
    public void aMessageDetailShowsItsTextAndIsMarkedRead() {
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), ZYMessageDetailsActivity.class)
                .putExtra("TableId", "2").putExtra("Title", "报名通知").putExtra("Time", "2024-03-01").putExtra("Content", "报名已开始");
        Activity screen = Robolectric.buildActivity(ZYMessageDetailsActivity.class, extras).setup().get();
        assertEquals("消息详情|报名通知|报名已开始", text(screen, R.id.top_title_content_tv) + "|"
                + text(screen, R.id.message_detail_title) + "|" + text(screen, R.id.message_detail_content));
        // Polled because the result code reaches 1008 later than the texts are shown.
        waitUntil("marked read", () -> shadowOf(screen).getResultCode() == 1008);
        Map<String, Set<String>> read = server.state().table("acct.readMessages", HashMap::new);
        // The server records read messages per key; after this screen, key 1001 holds only message
        // 2.
        assertEquals(Set.of("2"), read.get("1001"));
    }

    @Test
    public void theNewsListDeletesTheChosenNews() {
        Activity screen = Robolectric.buildActivity(ZYHistoricalNewsActivity.class).setup().get();
        int rv = R.id.acticity_historical_rv;
        waitUntil("news shown", () -> rows(screen, rv) == 4);
        click(screen, R.id.top_title_right_delete);
        // Selects only row 0 of the four news items.
        clickRow(screen, rv, 0);
        assertEquals("(1)", text(screen, R.id.tv_select_num));
        click(screen, R.id.btn_delete);
        waitUntil("list reloaded", () -> rows(screen, rv) == 3);
        Reply<ZYMessageList> news = new Reply<>();
        new NewsApi().getNewsList(news);
        // The removed title must be gone from the server and exactly 3 items must remain; the
        // titles serve as the failure message.
        assertTrue(titles(news).toString(), !titles(news).contains("执业药师考试大纲解读") && titles(news).size() == 3);
    }
}
