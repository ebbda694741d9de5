/*
 * initData starts a StudyTimePresenter load without keeping the presenter. The reply arrives in
 * showStudyTime, which writes today's and the total time as hours and minutes and the day count
 * with "天".
 */
package com.zalronix.zyys.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.contract.StudyTimeContract;
import com.zalronix.zyys.httpbean.ZYStudyTime;
import com.zalronix.zyys.presenter.StudyTimePresenter;

/**
 * 学习报告: the signed-in user's study time today and in all, and the days studied.
 */
public class ZYStudyReportActivity extends BaseActivity implements StudyTimeContract.StudyTimeView {

    @BindView(R.id.study_report_today)
    TextView todayView;
    @BindView(R.id.study_report_total)
    TextView totalView;
    @BindView(R.id.study_report_days)
    TextView daysView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_report;
    }

    @Override
    public void initData() {
        new StudyTimePresenter(this).load();
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showStudyTime(ZYStudyTime.DataBean data) {
        // Null data is ignored. A null todayView means the views are already unbound, so a late
        // reply is dropped.
        if (data != null && todayView != null) {
            todayView.setText(duration(data.getTodayTime()));
            totalView.setText(duration(data.getTotalTime()));
            daysView.setText(data.getStudyDays() + "天");
        }
    }

    /** Seconds as "X小时Y分钟", or "Y分钟" under an hour. */
    private static String duration(int seconds) {
        // Seconds below a minute are dropped. Example: 5 000 s gives 83 minutes and "1小时23分钟"; 59
        // s gives "0分钟".
        int minutes = seconds / 60;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }
}
