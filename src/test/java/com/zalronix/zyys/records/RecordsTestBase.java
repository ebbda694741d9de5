/*
 * Shared setup for the record screen tests. Each test starts signed in as the demo user with the
 * stored Builder set to 2, hands in answer sheets through UploadAnswersApi, builds screens and
 * reads what they show. shown walks the decor view tree depth first and keeps only visible text,
 * so assertions match what a user sees. choosePaperType clicks an entry in the latest popup
 * window. CHAPTER_PAPER and PAST_PAPER are the titles the screens list for the chapter and
 * past-paper types.
 */
package com.zalronix.zyys.records;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Record screens against the backend: the demo user in directory 2 (执业西药), papers answered through the api.
 */
abstract class RecordsTestBase extends BackendTestBase {

    static final String CHAPTER_PAPER = "第一章 药品管理立法 章节练习";
    static final String PAST_PAPER = "2023年药事管理与法规真题";

    @Before
    public void signInDemo() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        // Stored after signing in, so the record screens query directory 2.
        SpUtils.put(ZYApplicationLike.getInstance(), "Builder", "2");
    }

    /** Hands in paper paperId with answers "sbjId:type:answer"; returns the record id. */
    static int answerPaper(int paperId, String... answers) throws JSONException {
        JSONArray sheet = new JSONArray();
        for (String a : answers) {
            // The limit of 3 keeps further colons inside the answer field, as in the type 16
            // answers whose parts are themselves sbjId:type:answer entries joined by semicolons.
            String[] f = a.split(":", 3);
            sheet.put(new JSONObject().put("SbjId", f[0]).put("SbjType", Integer.parseInt(f[1]))
                    .put("UserScore", 0).put("Answer", f[2]).put("YongShiTime", 5));
        }
        Reply<ZYUploadExamAnswersBean> reply = new Reply<>();
        long now = System.currentTimeMillis();
        // The start time is 60 000 ms before the end time; the count argument is answers.length,
        // so a single answer gives 1.
        new UploadAnswersApi().uploadExamAnswers(paperId, now - 60_000, now, sheet, 60, 0, answers.length, 2, reply);
        // The server's error message is the assertion text, so a refused upload fails here rather
        // than later in a screen check.
        assertEquals(reply.get().getErrMsg(), "true", reply.get().getResult());
        return reply.get().getData().getRId();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The texts of the visible text views of the screen, in layout order. */
    static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops there without visiting
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons are TextView subclasses too, which is how labels such as 编辑 or (2) appear in
            // the list.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Picks a paper type in the popup the screen shows. */
    static void choosePaperType(String title) {
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), title);
    }

}
