/*
 * Either plays a direct videoUrl at once or asks PlayPresenter for the lesson list. showLessons
 * fills the adapter and starts the first lesson, and a tap on a row plays the lesson at the same
 * index. Foreground time is summed over every onResume–onPause span in playedMillis. On the last
 * pause it is sent through presenter.saveStudyTime as whole seconds, but only when
 * UserSession.isLogin.
 */
package com.zalronix.zyys.activity;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.PlayLuBoContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zyys.httpbean.ZYPlayLuBoBean;
import com.zalronix.zyys.presenter.PlayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a course's lessons: the String extras subjectID, classTypeId, subj (title) and
 * key_directory_id name a recorded course (live replays with "isLive"); a trial lesson comes as
 * "videoUrl" alone. The time spent here is recorded as study time when a signed-in user leaves.
 */
public class ZYPlayActivity extends BaseActivity implements PlayLuBoContract.PlayView {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.play_video)
    VideoView playVideo;
    @BindView(R.id.play_lesson_list)
    ListView playLessonList;

    private PlayPresenter presenter;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in the same order as the adapter's rows: row i shows lessons.get(i), which the item
     * click depends on.
     */
    private List<ZYFreeAuditionsBean.DataBean> lessons = new ArrayList<>();
    /**
     * elapsedRealtime at the latest onResume; it is monotonic, so changes to the wall clock do not
     * distort the span.
     */
    private long resumedAt;
    /**
     * Counts the time this screen was in the foreground, whether or not the video was playing.
     */
    private long playedMillis;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_play;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText(getIntent().getStringExtra("subj"));
        playVideo.setMediaController(new MediaController(this));
        // Starts empty and is filled only by showLessons.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        playLessonList.setAdapter(adapter);
        playLessonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(lessons.get(position).getVideoUrl());
            }
        });
        presenter = new PlayPresenter(this);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // A direct URL skips the presenter load, so the lesson list stays empty.
        if (videoUrl != null) {
            play(videoUrl);
        } else {
            // Missing String extras arrive as null, and isLive defaults to false.
            presenter.loadLessons(getIntent().getStringExtra("subjectID"), getIntent().getStringExtra("classTypeId"),
                    getIntent().getStringExtra("key_directory_id"), getIntent().getBooleanExtra("isLive", false));
        }
    }

    @Override
    public void showLessons(ZYPlayLuBoBean lessonInfo) {
        // The result is compared as the string "true"; any other value, including null, shows
        // errMsg.
        if ("true".equals(lessonInfo.getResult())) {
            // Both lists are cleared before refilling, so a repeated result replaces the rows
            // instead of adding to them.
            lessons.clear();
            lessons.addAll(lessonInfo.getData());
            adapter.clear();
            for (ZYFreeAuditionsBean.DataBean lesson : lessons) {
                adapter.add(lesson.getLessonName());
            }
            // Starts the first lesson without waiting for a tap.
            play(lessons.get(0).getVideoUrl());
        } else {
            showToast(lessonInfo.getErrMsg());
        }
    }

    private void play(String url) {
        // Replaces the current source; start right after makes playback begin once the new source
        // is prepared.
        playVideo.setVideoURI(Uri.parse(url));
        playVideo.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Example: resumed at 10 000 ms and paused at 70 000 adds 60 000; a later 30 500 ms span
        // makes 90 500.
        playedMillis += SystemClock.elapsedRealtime() - resumedAt;
        // isFinishing is true only when the screen is leaving for good, so pauses for other
        // screens only add time. 90 500 ms sends 90, because the division drops the part second.
        if (isFinishing() && UserSession.isLogin()) {
            presenter.saveStudyTime(this, (int) (playedMillis / 1000));
        }
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }
}
