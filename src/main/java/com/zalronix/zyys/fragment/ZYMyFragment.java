/*
 * Shows the user's profile and study time and routes the entries. The header refreshes whenever
 * the fragment is both resumed and visible; onResume and setUserVisibleHint each check the other
 * condition. It also refreshes after some activity results. showUser reads the name and head image
 * from UserSession and starts a study-time load whose answer arrives in showStudyTime. onClick
 * sends the personal-data screen the profile values, with sex and the two id fields turned into
 * labels.
 */
package com.zalronix.zyys.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYAddressListActivity;
import com.zalronix.zyys.activity.ZYFeedBackActivity;
import com.zalronix.zyys.activity.ZYHistoricalNewsActivity;
import com.zalronix.zyys.activity.ZYLoginActivity;
import com.zalronix.zyys.activity.ZYMessageCenterActivity;
import com.zalronix.zyys.activity.ZYMyCurriculumActivity;
import com.zalronix.zyys.activity.ZYMyOrderActivity;
import com.zalronix.zyys.activity.ZYPersonalDataActivity;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.StudyTimeContract;
import com.zalronix.zyys.customview.CircleTransform;
import com.zalronix.zyys.httpbean.ZYStudyTime;
import com.zalronix.zyys.presenter.StudyTimePresenter;

/**
 * The "my" tab: the signed-in user's head image, name and study time, and the entries to the
 * profile, orders, courses, messages, news, the addresses and feedback. Signed out, every entry
 * but the news opens the login screen.
 */
public class ZYMyFragment extends BaseFragment implements StudyTimeContract.StudyTimeView {

    @BindView(R.id.my_head)
    ImageView mHeadIv;
    @BindView(R.id.my_name)
    TextView mNameTv;
    @BindView(R.id.my_study_time)
    TextView mStudyTimeTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /** Each time the tab comes into view (a tab switch, or back from the login or another screen). */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            showUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Calling super keeps BaseFragment's lazy load running; this fragment does its own refresh
        // below.
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume, onResume does the refresh, so this only handles a tab shown while already
        // resumed.
        if (isVisibleToUser && isResumed()) {
            showUser();
        }
    }

    /** The profile as UserSession keeps it (login answer and edits), then the study time. */
    private void showUser() {
        // Reset to the default image first, so a signed-out user or an empty head url never keeps
        // the previous picture.
        mHeadIv.setImageResource(R.mipmap.my_head);
        if (!UserSession.isLogin()) {
            mNameTv.setText("点击登录");
            mStudyTimeTv.setText("登录后查看学习时长");
            return;
        }
        String nickName = UserSession.getProfile("NickName");
        // An empty or missing nickname shows the placeholder text.
        mNameTv.setText(TextUtils.isEmpty(nickName) ? "未设置昵称" : nickName);
        String head = UserSession.getProfile("HeadImageUrl");
        if (!TextUtils.isEmpty(head)) {
            // The stored head path is appended to a fixed host. The default image shows while
            // loading and on failure, and CircleTransform crops the result to a circle.
            Picasso.with(activity).load("http://www.host.example" + head).placeholder(R.mipmap.my_head)
                    .error(R.mipmap.my_head).transform(new CircleTransform()).into(mHeadIv);
        }
        // A new presenter is made for each refresh; the study-time text keeps its old value until
        // the answer arrives.
        new StudyTimePresenter(this).load();
    }

    @Override
    public void showStudyTime(ZYStudyTime.DataBean studyTime) {
        // The answer may come after onDestroyView has unbound the views, so the field is checked
        // first.
        if (mStudyTimeTv != null) {
            // Both times use integer division by 60, so 150 shows as 2 and 7200 as 120.
            mStudyTimeTv.setText("今日学习" + studyTime.getTodayTime() / 60 + "分钟，累计" + studyTime.getTotalTime() / 60
                    + "分钟，已学习" + studyTime.getStudyDays() + "天");
        }
    }

    @OnClick({R.id.my_head_ll, R.id.my_order, R.id.my_curriculum, R.id.my_message, R.id.my_news, R.id.my_address, R.id.my_feedback})
    public void onClick(View view) {
        // The news entry is the only one reachable while signed out.
        if (view.getId() != R.id.my_news && !UserSession.isLogin()) {
            startActivity(new Intent(activity, ZYLoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.my_head_ll:
                Intent intent = new Intent(activity, ZYPersonalDataActivity.class);
                String sex = UserSession.getProfile("Sex");
                String education = UserSession.getProfile("XueLi");
                String work = UserSession.getProfile("WorkNianXian");
                intent.putExtra("headImageUrl", UserSession.getProfile("HeadImageUrl"));
                intent.putExtra("nickName", UserSession.getProfile("NickName"));
                // "0" maps to 男, "1" to 女, and anything else to an empty string.
                intent.putExtra("sex", "0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "");
                intent.putExtra("education", label(R.array.education_names, education));
                intent.putExtra("work", label(R.array.work_years_names, work));
                // Empty ids are sent as "0"; other values pass through unchanged.
                intent.putExtra("EducationSelectId", TextUtils.isEmpty(education) ? "0" : education);
                intent.putExtra("LifeSelectId", TextUtils.isEmpty(work) ? "0" : work);
                // Started for a result so that onActivityResult can refresh the header.
                startActivityForResult(intent, 1000);
                break;
            case R.id.my_order:
                startActivity(new Intent(activity, ZYMyOrderActivity.class));
                break;
            case R.id.my_curriculum:
                startActivity(new Intent(activity, ZYMyCurriculumActivity.class)
                        .putExtra("key_directory_id", String.valueOf(UserSession.getDirectoryType())));
                break;
            case R.id.my_message:
                startActivityForResult(new Intent(activity, ZYMessageCenterActivity.class), 1004);
                break;
            case R.id.my_news:
                startActivity(new Intent(activity, ZYHistoricalNewsActivity.class));
                break;
            case R.id.my_address:
                startActivity(new Intent(activity, ZYAddressListActivity.class));
                break;
            case R.id.my_feedback:
                startActivity(new Intent(activity, ZYFeedBackActivity.class));
                break;
        }
    }

    /** The label of an id "1".."n" in the array, or "" for no id. */
    private String label(int arrayId, String id) {
        String[] names = getResources().getStringArray(arrayId);
        // Ids are 1-based, so "2" picks names[1]; isDigitsOnly is true for "", hence the separate
        // emptiness check.
        int index = TextUtils.isDigitsOnly(id) && !id.isEmpty() ? Integer.parseInt(id) - 1 : -1;
        // "0", an id past the array's end, or any non-digit id gives "".
        return index >= 0 && index < names.length ? names[index] : "";
    }

    /** The profile (1000) and the message centre (1004) come back: show the user again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh depends on the result code the returning screen sets; any other result
        // leaves the header as it is.
        if (resultCode == 1000 || resultCode == 1004) {
            showUser();
        }
    }
}
