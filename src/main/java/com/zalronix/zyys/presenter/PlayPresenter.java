/*
 * loadLessons picks one of two PlayLuBoApi calls and gives both the same callback. saveStudyTime
 * keeps a running total for the day in SpUtils under "PlayDate" and "PlayTime" and reports the new
 * seconds to StudyTimeRecordApi. Lesson results go to the view unchecked, and every failure shows
 * a toast.
 */
package com.zalronix.zyys.presenter;

import android.content.Context;

import com.zalronix.zyys.api.PlayLuBoApi;
import com.zalronix.zyys.api.StudyTimeRecordApi;
import com.zalronix.zyys.contract.PlayLuBoContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYPlayLuBoBean;
import com.zalronix.zyys.utils.SpUtils;
import com.zalronix.zyys.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Loads the lessons of one course (recorded or live) and records the time played.
 */
public class PlayPresenter {

    private final PlayLuBoContract.PlayView view;

    public PlayPresenter(PlayLuBoContract.PlayView view) {
        this.view = view;
    }

    public void loadLessons(String subjectId, String classTypeId, String directoryId, boolean live) {
        // The bean goes straight to showLessons without its result being read.
        DataCallback<ZYPlayLuBoBean> callback = new DataCallback<ZYPlayLuBoBean>() {
            @Override
            public void onSuccess(ZYPlayLuBoBean data) {
                view.showLessons(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        };
        // live picks getZhiBoDetail, otherwise getPlayLuBoDetail; both take the same three ids.
        if (live) {
            new PlayLuBoApi().getZhiBoDetail(subjectId, classTypeId, directoryId, callback);
        } else {
            new PlayLuBoApi().getPlayLuBoDetail(subjectId, classTypeId, directoryId, callback);
        }
    }

    /**
     * Sends today's study time: StudyTimeRecordApi adds the seconds to the day's time kept under
     * "PlayTime" (kept for the day named by "PlayDate"), and the new day total is kept on success.
     */
    public void saveStudyTime(Context context, int seconds) {
        // The application context is captured for SpUtils and the callback, so they do not keep
        // the caller's context.
        final Context app = context.getApplicationContext();
        // The date uses the device's default time zone, and it is also the value compared with
        // "PlayDate".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A stored date other than today clears "PlayTime" and records today, so seconds from an
        // earlier day are not added in.
        if (!today.equals(SpUtils.get(app, "PlayDate", ""))) {
            SpUtils.put(app, "PlayTime", "");
            SpUtils.put(app, "PlayDate", today);
        }
        String saved = (String) SpUtils.get(app, "PlayTime", "");
        // An empty stored value counts as zero. For example, a saved "120" plus 30 seconds gives a
        // total of 150, worked out now so the callback can store it.
        final int total = seconds + (saved.isEmpty() ? 0 : Integer.parseInt(saved));
        // Only today's date and this session's seconds are sent, not the running total.
        String json = "{\"data\":\"" + today + "\",\"shichang\":\"" + seconds + "\"}";
        new StudyTimeRecordApi().saveStudyTime(app, json, new DataCallback<ZYAddressDelete>() {
            @Override
            public void onSuccess(ZYAddressDelete data) {
                if ("true".equals(data.getResult())) {
                    // The total is stored only on an accepted reply; a refused or failed send
                    // leaves "PlayTime" unchanged, so those seconds are not counted locally.
                    SpUtils.put(app, "PlayTime", String.valueOf(total));
                } else {
                    ToastUtils.show(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
