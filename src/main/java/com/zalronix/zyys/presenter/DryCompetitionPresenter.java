/*
 * Reuses PaperListPresenter's handling: the contest list request takes its callback from
 * deliver(), so replies reach the view the same way as other paper lists.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.MockExamRequest;
import com.zalronix.zyys.mvp.MvpView;

/**
 * 模考大赛: the contest papers of a directory.
 */
public class DryCompetitionPresenter extends PaperListPresenter {

    public DryCompetitionPresenter(MvpView view) {
        super(view);
    }

    public void loadExamList(int examType, int paperType) {
        new MockExamRequest().loadMockExams(examType, paperType, deliver());
    }
}
