/*
 * Shows course packages per exam, with the exams as tabs. loadData seeds examId from the session's
 * directory type and requests the exams. showExams rebuilds the tabs. Selecting a tab stores its
 * tag as examId and requests that exam's packages, and showPackages writes them into packages and
 * the adapter in the same order. The tab listener, the list click and the my-course button all
 * share examId, so each follows the last selected tab.
 */
package com.zalronix.zyys.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYCourseDetailsActivity;
import com.zalronix.zyys.activity.ZYMyCurriculumActivity;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.curriculum.CurriculumContract;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;
import com.zalronix.zyys.httpbean.ZYPackage;
import com.zalronix.zyys.presenter.CurriculumPresenter;
import com.zalronix.zyys.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程: one tab per exam that sells courses, the current directory's selected, and the course
 * packages of the selected exam. A package opens ZYCourseDetailsActivity; "我的课程" opens
 * ZYMyCurriculumActivity for the selected exam.
 */
public class ZYCurriculumFrament extends BaseFragment implements CurriculumContract.CurriculumView {

    @BindView(R.id.curriculum_exam_tab)
    TabLayout curriculumExamTab;
    @BindView(R.id.curriculum_list)
    ListView curriculumList;
    @BindView(R.id.curriculum_empty)
    TextView curriculumEmpty;

    private CurriculumPresenter presenter;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows: row i shows packages.get(i), which the item click relies on.
     */
    private List<ZYCurriculumBean.DataBean> packages = new ArrayList<>();
    /**
     * Starts as the session's directory type and then becomes the tag of the selected tab.
     */
    private String examId;

    @Override
    public void initViews() {
        presenter = new CurriculumPresenter(this);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        // The empty text shows while the adapter has no rows.
        curriculumList.setEmptyView(curriculumEmpty);
        curriculumList.setAdapter(adapter);
        curriculumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                // The package id is parsed and sent as an Integer extra.
                intent.putExtra("packageId", Integer.valueOf(packages.get(position).getPackageId()));
                startActivity(intent);
            }
        });
        curriculumExamTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are the exam id strings set in showExams.
                examId = (String) tab.getTag();
                presenter.loadPackages(examId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void loadData() {
        // Set before the request so that showExams can select the tab matching the current
        // directory.
        examId = String.valueOf(UserSession.getDirectoryType());
        presenter.loadExams();
    }

    @Override
    public void showExams(ZYPackage examInfo) {
        // On failure only a toast shows, and the existing tabs stay.
        if (!"true".equals(examInfo.getResult())) {
            ToastUtils.show(examInfo.getErrMsg());
            return;
        }
        // Saved before the loop, because the tab listener rewrites examId whenever a tab is
        // selected.
        String current = examId;
        curriculumExamTab.removeAllTabs();
        // Only the current directory's tab is selected as it is added, so one list is loaded.
        for (ZYPackage.DataBean exam : examInfo.getData()) {
            curriculumExamTab.addTab(curriculumExamTab.newTab().setText(exam.getExamName()).setTag(exam.getExamId()),
                    exam.getExamId().equals(current));
        }
        // If no exam id matched, the first tab is selected, which loads its packages; with no
        // exams at all nothing is loaded.
        if (curriculumExamTab.getSelectedTabPosition() < 0 && curriculumExamTab.getTabCount() > 0) {
            curriculumExamTab.getTabAt(0).select();
        }
    }

    @Override
    public void showPackages(ZYCurriculumBean packageInfo) {
        if ("true".equals(packageInfo.getResult())) {
            // The whole list is replaced, never merged with the previous exam's packages.
            packages.clear();
            packages.addAll(packageInfo.getData());
            adapter.clear();
            for (ZYCurriculumBean.DataBean item : packages) {
                // Each row is the name, two spaces, ¥ and the price; a package "A" priced 99 shows
                // "A  ¥99".
                adapter.add(item.getPackageName() + "  ¥" + item.getPrice());
            }
        } else {
            ToastUtils.show(packageInfo.getErrMsg());
        }
    }

    @OnClick(R.id.curriculum_my_course)
    public void onClick() {
        Intent intent = new Intent(activity, ZYMyCurriculumActivity.class);
        // Before any exam has loaded, this is still the session's directory type.
        intent.putExtra("key_directory_id", examId);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_curriculum;
    }
}
