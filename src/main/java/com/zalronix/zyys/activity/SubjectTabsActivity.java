/*
 * Base for list screens with subject tabs. initData asks for the subject columns of the current
 * exam type and paper type, and onBeanLoaded turns the reply into tabs. Selecting a tab stores its
 * id in subjectId and calls the subclass's loadList. Replies tagged with a subject id reach
 * showList only while that id is still the chosen one. Subclasses supply paperType, loadList and
 * showList, and hand the adapters they build to showAdapter, which switches between the list and
 * the empty text.
 */
package com.zalronix.zyys.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.presenter.ErrorSubjectPresenter;
import com.zalronix.zyys.presenter.PaperListPresenter;

import java.util.List;

/**
 * A list screen of the question bank: one tab per subject of the current directory that has papers of the
 * screen's paper type, and the list of the chosen subject below (暂无数据 when it is empty).
 */
public abstract class SubjectTabsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.top_title_content_tv)
    TextView titleView;
    @BindView(R.id.paper_list_tabs)
    TabLayout tabLayout;
    @BindView(R.id.paper_list_recyclerview)
    RecyclerView recyclerView;

    protected PaperListPresenter presenter;
    private EmptyPlaceholder stateHelper;
    /** The chosen tab's subject (lanmu) id. */
    protected int subjectId;

    /** 2 章节练习, 3 历年真题. */
    protected abstract int paperType();

    protected abstract void loadList(int subjectId);

    /** Shows the reply of loadList; other beans are ignored. */
    protected abstract void showList(ZYBaseHttpBean bean);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_paper_list;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The placeholder wraps the list, so it has to exist before any reply can reach
        // showAdapter, which relies on it.
        stateHelper = new EmptyPlaceholder(recyclerView);
        presenter = new PaperListPresenter(this);
        tabLayout.addOnTabSelectedListener(this);
        // The column request is sent last, after the tab listener is in place, so the tabs its
        // reply adds trigger onTabSelected.
        new ErrorSubjectPresenter(this).loadSubjectColumns(UserSession.getExamType(), paperType());
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }

    /** A list reply shows only while its subject's tab is the chosen one. */
    @Override
    public void onBeanLoadedWithTag(Object tag, ZYBaseHttpBean bean) {
        // tag is the subject id the request was sent for; subjectId is boxed to an Integer for the
        // comparison. A reply for a tab the user has since left is dropped.
        if (tag.equals(subjectId)) {
            showList(bean);
        }
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean bean) {
        if (!(bean instanceof ZYSubjectLanMuBean)) {
            return;
        }
        List<ZYSubjectLanMuBean.DataBean> subjects = ((ZYSubjectLanMuBean) bean).getData();
        if (subjects == null || subjects.isEmpty()) {
            showAdapter(null);
            return;
        }
        // The first tab added is selected, which loads its list.
        for (ZYSubjectLanMuBean.DataBean subject : subjects) {
            // Each tab carries its subject id as an Integer tag, which onTabSelected unboxes.
            tabLayout.addTab(tabLayout.newTab().setText(subject.getName()).setTag(subject.getSubjectID()));
        }
    }

    /** Shows the adapter's rows, or 暂无数据 for a null or empty adapter. */
    protected void showAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.setAdapter(adapter);
            stateHelper.restore();
        } else {
            stateHelper.showText(getString(R.string.strNoData));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        subjectId = (Integer) tab.getTag();
        loadList(subjectId);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
