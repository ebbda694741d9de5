/*
 * Tests the course screens against the local backend. The course and free-class tabs are hosted in
 * a plain activity; my-courses and the player are built from intents. What each screen opens is
 * checked through the next started intent. Purchases are written straight into the server's
 * course.orders table. Trial views and study time are read back from server state, SpUtils and the
 * study-time api.
 */
package com.zalronix.zyys.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYCourseDetailsActivity;
import com.zalronix.zyys.activity.ZYMyCurriculumActivity;
import com.zalronix.zyys.activity.ZYPlayActivity;
import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.api.StudyTimeApi;
import com.zalronix.zyys.fragment.ZYCurriculumFrament;
import com.zalronix.zyys.fragment.ZYFreeClassFragment;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYStudyTime;
import com.zalronix.zyys.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CourseScreensTest extends BackendTestBase {

    private static List<String> items(ListView list) {
        // Each row is its adapter item's toString, so a whole list can be compared as one string.
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(adapter.getItem(i).toString());
        }
        return out;
    }

    /** Marks the packages bought, as a paid order would. */
    private void pay(String userId, String... packageIds) {
        // The map is the server state's own table, created by the supplier if absent. Orders put
        // here therefore count for the screens' later requests.
        Map<String, JsonObject> orders = server.state().table("course.orders", LinkedHashMap::new);
        for (String id : packageIds) {
            JsonObject order = new JsonObject();
            order.addProperty("userId", userId);
            order.addProperty("packageId", id);
            order.addProperty("paid", "1");
            orders.put("test" + id, order);
        }
    }

    private ZYMyCurriculumActivity myCourses(String directoryId) {
        Intent intent = new Intent(ZYApplicationLike.getInstance(), ZYMyCurriculumActivity.class);
        intent.putExtra("key_directory_id", directoryId);
        return Robolectric.buildActivity(ZYMyCurriculumActivity.class, intent).setup().get();
    }

    @Test
    public void courseTabListsTheDirectorysPackagesAndOpensThem() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        FragmentActivity activity = host(new ZYCurriculumFrament());
        ListView list = activity.findViewById(R.id.curriculum_list);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Directory 1's two packages, each with its price after two spaces.
        assertEquals("[执业中药全科精讲班  ¥1980.00, 执业中药综合直播班  ¥880.00]", items(list).toString());

        // A null view still reaches the list's item listener for position 0, the first package,
        // which opens with packageId 201.
        list.performItemClick(null, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYCourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(201, details.getIntExtra("packageId", 0));
        click(activity.findViewById(R.id.curriculum_my_course));
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYMyCurriculumActivity.class.getName(), mine.getComponent().getClassName());
        // My courses opens for the same directory 1 that the tab listed.
        assertEquals("1", mine.getStringExtra("key_directory_id"));
    }

    @Test
    public void playingAFreeLessonCountsItAndOpensIt() {
        // No signIn: the free lessons load signed out.
        FragmentActivity activity = host(new ZYFreeClassFragment());
        ListView list = activity.findViewById(R.id.free_class_list);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals("[药事管理与法规 精讲第1讲]", items(list).toString());

        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("videoUrl").endsWith("603.mp4"));
        // Opening the trial raises the server's view count for lesson 603 asynchronously, so the
        // test waits for the entry before checking it is 1.
        Map<String, Integer> views = server.state().table("course.trialViews", HashMap::new);
        waitUntil(() -> views.get("603") != null);
        assertEquals(1, (int) views.get("603"));

        // The player is built from the recorded intent, then back and pause take the same exit
        // path as the study-time test below.
        ActivityController<ZYPlayActivity> player = Robolectric.buildActivity(ZYPlayActivity.class, play).setup();
        click(player.get().findViewById(R.id.top_title_back));
        player.pause();
        assertEquals("", SpUtils.get(ZYApplicationLike.getInstance(), "PlayDate", "")); // signed out: no study time
    }

    @Test
    public void aDirectoryWithoutFreeLessonsShowsThePlaceholder() {
        // With Builder stored as 3, the tab loads a directory without free lessons. The tab then
        // drops free_class_content for the placeholder, which is why the wait is for that view to
        // vanish.
        SpUtils.put(ZYApplicationLike.getInstance(), "Builder", "3");
        FragmentActivity activity = host(new ZYFreeClassFragment());
        waitUntil(() -> activity.findViewById(R.id.free_class_content) == null);
        assertEquals("暂无试听课程", ((TextView) activity.findViewById(R.id.TextView)).getText().toString());
    }

    @Test
    public void myCoursesGroupRecordedLessonsBySubjectAndOpenOne() {
        // Paying for packages 101 and 102 makes directory 2's recorded lessons appear, in three
        // subject groups.
        pay(signIn(DEMO_MOBILE, DEMO_PASSWORD).getUserId(), "101", "102");
        ZYMyCurriculumActivity activity = myCourses("2");
        ExpandableListView expand = activity.findViewById(R.id.recording_expand);
        waitUntil(() -> expand.getExpandableListAdapter() != null && expand.getExpandableListAdapter().getGroupCount() == 3);

        // In an ExpandableListView flat position 0 is the first group's header. Once that group is
        // expanded, position 1 is its first lesson, and that is what gets clicked.
        expand.expandGroup(0);
        expand.performItemClick(null, 1, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("2156", play.getStringExtra("subjectID"));
        assertEquals("1", play.getStringExtra("classTypeId"));
        assertEquals("精讲班", play.getStringExtra("subj"));
        assertEquals("2", play.getStringExtra("key_directory_id"));
    }

    @Test
    public void myCoursesLiveTabShowsComingClassesAndPlaysReplays() {
        pay(signIn(DEMO_MOBILE, DEMO_PASSWORD).getUserId(), "101", "102");
        ZYMyCurriculumActivity activity = myCourses("2");
        ((ViewPager) activity.findViewById(R.id.my_class_viewpager)).setCurrentItem(1);
        // The live tab is page 1. Its lists exist only after the pager builds that page, hence the
        // wait before reading them.
        waitUntil(() -> activity.findViewById(R.id.live_class_list) != null);
        ListView lives = activity.findViewById(R.id.live_class_list);
        ExpandableListView replays = activity.findViewById(R.id.live_replay_expand);
        // Both lists fill asynchronously: one coming class and one replay group.
        waitUntil(() -> lives.getAdapter().getCount() == 1 && replays.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("[药学综合知识与技能 直播课  2030-06-01 19:30:00]", items(lives).toString());

        replays.expandGroup(0);
        // Position 1 is the replay group's first child. It opens the player with isLive set, and
        // the player then lists the live lessons.
        replays.performItemClick(null, 1, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertTrue(play.getBooleanExtra("isLive", false));
        ZYPlayActivity player = Robolectric.buildActivity(ZYPlayActivity.class, play).setup().get();
        ListView lessons = player.findViewById(R.id.play_lesson_list);
        waitUntil(() -> lessons.getAdapter().getCount() > 0);
        assertEquals("[药事管理与法规 直播答疑]", items(lessons).toString());
    }

    @Test
    public void signedOutTheRecordedListAsksToLogIn() {
        ZYMyCurriculumActivity activity = myCourses("2");
        waitUntil(() -> activity.findViewById(R.id.login_text) != null);
        TextView login = activity.findViewById(R.id.login_text);
        // Signed out, the recorded list shows the login prompt once its request returns.
        waitUntil(() -> login.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", login.getText().toString());
    }

    @Test
    public void aLessonPlaysAndLeavingAddsTheTimeToTodaysStudyTime() {
        pay(signIn(DEMO_MOBILE, DEMO_PASSWORD).getUserId(), "101");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Starting from today's date with 120 seconds already stored lets leaving add to today's
        // total rather than start a new day.
        SpUtils.put(ZYApplicationLike.getInstance(), "PlayDate", today);
        SpUtils.put(ZYApplicationLike.getInstance(), "PlayTime", "120");
        Intent intent = new Intent(ZYApplicationLike.getInstance(), ZYPlayActivity.class);
        intent.putExtra("subjectID", "2156");
        intent.putExtra("classTypeId", "1");
        intent.putExtra("subj", "精讲班");
        intent.putExtra("key_directory_id", "2");
        ActivityController<ZYPlayActivity> controller = Robolectric.buildActivity(ZYPlayActivity.class, intent).setup();
        ZYPlayActivity activity = controller.get();
        ListView lessons = activity.findViewById(R.id.play_lesson_list);
        waitUntil(() -> lessons.getAdapter().getCount() > 0);
        assertEquals("[药学专业知识(一) 第1讲, 药学专业知识(一) 第2讲]", items(lessons).toString());
        // The first listed lesson starts playing at once, from video 501.
        assertTrue(shadowOf((android.widget.VideoView) activity.findViewById(R.id.play_video)).getVideoURIString().endsWith("501.mp4"));

        // Robolectric's clock moves 90 s while the lesson plays. 120 plus 90 gives the 210 checked
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        click(activity.findViewById(R.id.top_title_back));
        controller.pause();
        // After pause the stored PlayTime reaches 210 asynchronously. The backend's today total
        // must match, so the time was uploaded as well as kept locally.
        waitUntil(() -> "210".equals(SpUtils.get(ZYApplicationLike.getInstance(), "PlayTime", "")));
        Reply<ZYStudyTime> time = new Reply<>();
        new StudyTimeApi().getStudyTime(time);
        assertEquals(210, time.get().getData().getTodayTime());
    }
}
