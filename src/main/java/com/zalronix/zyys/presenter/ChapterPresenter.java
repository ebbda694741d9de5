/*
 * Requests the chapter list of a directory and chapter type, passing both ids through unchanged,
 * and leaves all handling of the reply to a QuestionsCallback built on the view.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.ZhangJieExamListApi;
import com.zalronix.zyys.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zyys.view.QuestionsView;

/**
 * The chapters of one subject (chapter type 2155-2161) in a directory, as a ZYZhangJieExamListBean.
 */
public class ChapterPresenter {

    private final QuestionsView view;

    public ChapterPresenter(QuestionsView view) {
        this.view = view;
    }

    public void loadChapters(int directoryType, int chapterType) {
        new ZhangJieExamListApi().getZhangJieExamList(directoryType, chapterType,
                new QuestionsCallback<ZYZhangJieExamListBean>(view));
    }
}
