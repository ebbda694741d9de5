/*
 * Records two study times through the app's own API, then checks the report's time for today, its
 * total and its day count.
 */
package com.zalronix.zyys.paperlists;

import static org.junit.Assert.assertEquals;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYStudyReportActivity;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.api.StudyTimeRecordApi;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StudyReportTest extends ScreenTestBase {

    private static void studied(String day, int seconds) {
        Reply<ZYAddressDelete> saved = new Reply<>();
        new StudyTimeRecordApi().saveStudyTime(ZYApplicationLike.getInstance(),
                "{\"data\":\"" + day + "\",\"shichang\":\"" + seconds + "\"}", saved);
        assertEquals("true", saved.get().getResult());
    }

    @Test
    public void showsTheStudyTimeOfTodayAndInAll() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
        studied("2020-01-02", 600);
        // Today gets 3720 s, which is 62 minutes, or 1小时2分钟. With the 600 s on the earlier day the
        // total is 4320 s, or 72 minutes, giving 1小时12分钟 over 2 distinct days.
        studied(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 3720);

        ZYStudyReportActivity screen = Robolectric.buildActivity(ZYStudyReportActivity.class).setup().get();
        // The days text starts empty, so waiting on it waits for the report to be filled in.
        waitUntil(() -> !text(screen, R.id.study_report_days).isEmpty());
        assertEquals("1小时2分钟", text(screen, R.id.study_report_today));
        assertEquals("1小时12分钟", text(screen, R.id.study_report_total));
        assertEquals("2天", text(screen, R.id.study_report_days));
    }
}
