/*
 * Fills SubjectTabsActivity's hooks for chapters. Each tab's subject loads its chapter list
 * through the shared presenter, and a tapped chapter asks KnowledgePresenter for that chapter's
 * paper. A good reply opens ZYDatiActivity on that paper. The tapped chapter's name is held in a
 * field until that reply arrives, so it can become the paper's title.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.zalronix.zyys.R;
import com.zalronix.zyys.adapter.ChapterAdapter;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.KnowledgeContract;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zyys.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zyys.presenter.KnowledgePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习: the chapters of the chosen subject; a chapter opens its knowledge-point paper for answering, as the
 * question-bank tab's chapter rows do.
 */
public class ZYChapterActivity extends SubjectTabsActivity implements KnowledgeContract.ResultView {

    private final List<ZYZhangJieExamListBean.DataBean> chapters = new ArrayList<>();
    private KnowledgePresenter knowledgePresenter;
    private String selectedChapterName;

    @Override
    protected int paperType() {
        // Defaults to 2 when the opener passes no key_paper_type.
        return getIntent().getIntExtra("key_paper_type", 2);
    }

    @Override
    public void initData() {
        titleView.setText(R.string.chapter_Practice);
        // Both presenters exist before super.initData sends the column request.
        knowledgePresenter = new KnowledgePresenter(this);
        super.initData();
    }

    @Override
    protected void loadList(int subjectId) {
        presenter.loadChapters(UserSession.getExamType(), subjectId);
    }

    @Override
    protected void showList(ZYBaseHttpBean bean) {
        if (bean instanceof ZYZhangJieExamListBean) {
            // The list is refilled in place, because the click listener reads chapters by
            // position.
            chapters.clear();
            if (((ZYZhangJieExamListBean) bean).getData() != null) {
                chapters.addAll(((ZYZhangJieExamListBean) bean).getData());
            }
            ChapterAdapter adapter = new ChapterAdapter(activity, chapters);
            adapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selectedChapterName = chapters.get(position).getBigZhangJieName();
                    // Directory type, the subject id as text, the chapter id and "0" go into the
                    // paper request.
                    knowledgePresenter.loadKnowledgePaper(UserSession.getDirectoryType(), Integer.toString(subjectId),
                            chapters.get(position).getBigZhangJieId(), "0");
                }
            });
            showAdapter(adapter);
        }
    }

    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean) {
        if (!"true".equals(bean.getResult())) {
            showTip(bean.getErrMsg());
        } else if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getPaperId())) {
            showTip("试卷出错，请联系班主任");
        } else {
            Intent intent = new Intent(activity, ZYDatiActivity.class);
            intent.putExtra("key_paper_id", Integer.parseInt(bean.getData().getPaperId()));
            intent.putExtra("key_paper_name", selectedChapterName);
            intent.putExtra("key_paper_type", paperType());
            // In ZYDatiActivity, key_mode 2 answers the paper, and key_kaoshi_moshi 2 makes it
            // untimed practice.
            intent.putExtra("key_mode", 2);
            intent.putExtra("key_lanmuid", subjectId);
            intent.putExtra("key_kaoshi_moshi", 2);
            intent.putExtra("key_redo", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onFailed(String msg) {
        showTip(msg);
    }
}
