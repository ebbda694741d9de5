/*
 * Requests the unfinished papers of one directory, leaves every outcome to a QuestionsCallback
 * over the view, and keeps nothing between calls.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.UnfinishedExamApi;
import com.zalronix.zyys.httpbean.ZYWeiWanChengBean;
import com.zalronix.zyys.view.QuestionsView;

/**
 * The directory's state on the question tab: the user's unfinished papers of the directory (the 未完成 card), as a
 * ZYWeiWanChengBean.
 */
public class DirectoryPresenter {

    private final QuestionsView view;

    public DirectoryPresenter(QuestionsView view) {
        this.view = view;
    }

    public void load(int directoryType) {
        new UnfinishedExamApi().getUnfinishedExams(directoryType, new QuestionsCallback<ZYWeiWanChengBean>(view));
    }
}
