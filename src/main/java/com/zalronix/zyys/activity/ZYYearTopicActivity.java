/*
 * Fills SubjectTabsActivity's hooks for this list: it sets the heading, asks the presenter for the
 * papers of the current exam type and the given subject, and shows the reply as paper rows.
 */
package com.zalronix.zyys.activity;

import com.zalronix.zyys.R;
import com.zalronix.zyys.adapter.DryCompetitionAdapter;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYZhenTiExamListBean;

import java.util.List;

/**
 * 历年真题: the past papers (paper type 3) of the chosen subject; a paper opens its detail screen.
 */
public class ZYYearTopicActivity extends SubjectTabsActivity {

    @Override
    protected int paperType() {
        return 3;
    }

    @Override
    public void initData() {
        titleView.setText(R.string.year_topic);
        super.initData();
    }

    @Override
    protected void loadList(int subjectId) {
        presenter.loadPastPapers(UserSession.getExamType(), subjectId);
    }

    @Override
    protected void showList(ZYBaseHttpBean bean) {
        if (bean instanceof ZYZhenTiExamListBean) {
            List<ZYZhenTiExamListBean.DataBean> data = ((ZYZhenTiExamListBean) bean).getData();
            // A reply with null data passes null to showAdapter instead of an adapter, and replies
            // of any other type are ignored.
            showAdapter(data == null ? null : new DryCompetitionAdapter(data, activity, paperType(), subjectId));
        }
    }
}
