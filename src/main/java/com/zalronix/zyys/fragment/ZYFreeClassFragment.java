/*
 * Lists the trial lessons of the session directory under subject tabs. loadData stores the
 * directory id and requests the subjects. showSubjects turns the subjects into tabs tagged with
 * subject ids. Each tab selection requests that subject's lessons with the stored directory id.
 * showLessons fills lessons and the adapter in the same order. A row click asks the presenter to
 * count the lesson, then opens the player with the lesson's name and video url.
 */
package com.zalronix.zyys.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYPlayActivity;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.triallesson.TrialLessonContract;
import com.zalronix.zyys.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zyys.httpbean.ZYFreeClassBean;
import com.zalronix.zyys.placeholder.FreeClassPlaceholder;
import com.zalronix.zyys.presenter.FreeClassPresenter;
import com.zalronix.zyys.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 试听: the trial lessons of the current directory, one tab per subject. Playing a lesson counts it
 * and opens it in ZYPlayActivity.
 */
public class ZYFreeClassFragment extends BaseFragment implements TrialLessonContract.FreeClassView {

    @BindView(R.id.free_class_content)
    LinearLayout freeClassContent;
    @BindView(R.id.free_class_tab)
    TabLayout freeClassTab;
    @BindView(R.id.free_class_list)
    ListView freeClassList;

    private FreeClassPresenter presenter;
    /**
     * Wraps the content layout so a text message can replace it when there are no subjects.
     */
    private FreeClassPlaceholder placeholder;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows; the item click indexes this list with the row position.
     */
    private List<ZYFreeAuditionsBean.DataBean> lessons = new ArrayList<>();
    /**
     * Set in loadData and reused by every tab selection.
     */
    private String directoryId;

    @Override
    public void initViews() {
        presenter = new FreeClassPresenter(this);
        placeholder = new FreeClassPlaceholder(freeClassContent);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        freeClassList.setAdapter(adapter);
        freeClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZYFreeAuditionsBean.DataBean lesson = lessons.get(position);
                // The count request is sent and the player opens at once, without waiting for the
                // count's answer.
                presenter.addTrialCount(lesson.getLessonId());
                Intent intent = new Intent(activity, ZYPlayActivity.class);
                intent.putExtra("subj", lesson.getLessonName());
                intent.putExtra("videoUrl", lesson.getVideoUrl());
                startActivity(intent);
            }
        });
        freeClassTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the Integer subject id set in showSubjects.
                presenter.loadLessons(directoryId, (Integer) tab.getTag());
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
        directoryId = String.valueOf(UserSession.getDirectoryType());
        presenter.loadSubjects(directoryId);
    }

    @Override
    public void showSubjects(ZYFreeClassBean subjectInfo) {
        // On failure only a toast shows, and the tabs are left untouched.
        if (!"true".equals(subjectInfo.getResult())) {
            ToastUtils.show(subjectInfo.getErrMsg());
        } else if (subjectInfo.getData().isEmpty()) {
            // With no subjects the placeholder text replaces the content, and the tabs are not
            // rebuilt.
            placeholder.showText("暂无试听课程");
        } else {
            // The content is restored before the tabs are rebuilt, in case an earlier empty answer
            // replaced it.
            placeholder.restore();
            freeClassTab.removeAllTabs();
            // The first tab added is selected, which loads its lessons.
            for (ZYFreeClassBean.DataBean subject : subjectInfo.getData()) {
                freeClassTab.addTab(freeClassTab.newTab().setText(subject.getSubjectName()).setTag(subject.getSubjectID()));
            }
        }
    }

    @Override
    public void showLessons(ZYFreeAuditionsBean lessonInfo) {
        if ("true".equals(lessonInfo.getResult())) {
            // The whole list is replaced, so rows never mix two subjects.
            lessons.clear();
            lessons.addAll(lessonInfo.getData());
            adapter.clear();
            for (ZYFreeAuditionsBean.DataBean lesson : lessons) {
                adapter.add(lesson.getLessonName());
            }
        } else {
            ToastUtils.show(lessonInfo.getErrMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_free_class;
    }
}
