package com.zalronix.zyys.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.api.UploadAnswersApi;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zyys.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Record screens against the backend: the demo user in directory 2 (执业西药), papers answered through the api.
 */
abstract class RecordsTestBase extends BackendTestBase {

    static final String CHAPTER_PAPER = "第一章 药品管理立法 章节练习";
    static final String PAST_PAPER = "2023年药事管理与法规真题";

    @Before
    public void signInDemo() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        SpUtils.put(ZYApplicationLike.getInstance(), "Builder", "2");
    }

    /** Hands in paper paperId with answers "sbjId:type:answer"; returns the record id. */
    static int answerPaper(int paperId, String... answers) throws JSONException {
        JSONArray sheet = new JSONArray();
        for (String a : answers) {
            String[] f = a.split(":", 3);
            sheet.put(new JSONObject().put("SbjId", f[0]).put("SbjType", Integer.parseInt(f[1]))
                    .put("UserScore", 0).put("Answer", f[2]).put("YongShiTime", 5));
        }
        Reply<ZYUploadExamAnswersBean> reply = new Reply<>();
        long now = System.currentTimeMillis();
        new UploadAnswersApi().uploadExamAnswers(paperId, now - 60_000, now, sheet, 60, 0, answers.length, 2, reply);
        assertEquals(reply.get().getErrMsg(), "true", reply.get().getResult());
        return reply.get().getData().getRId();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Runs the main looper until done holds (10 s at most). */
    static void waitUntil(BooleanSupplier done) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("the screen did not show the answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views of the screen, in layout order. */
    static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the nearest clickable view holding the text view that shows text. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Picks a paper type in the popup the screen shows. */
    static void choosePaperType(String title) {
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), title);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
