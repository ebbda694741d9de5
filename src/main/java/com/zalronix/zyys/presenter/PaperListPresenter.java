package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.ExamListApi;
import com.zalronix.zyys.api.StudyTimeApi;
import com.zalronix.zyys.api.ZhangJieExamListApi;
import com.zalronix.zyys.api.ZhenTiExamListApi;
import com.zalronix.zyys.http.AdDataCallback;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.mvp.MvpView;
import com.zalronix.zyys.mvp.PresenterManager;

/**
 * Loads the lists of the paper screens (subjects, chapters, past papers, study time) and hands each reply to the
 * screen's onBeanLoaded; a refused call shows its errMsg, a failed one its message.
 */
public class PaperListPresenter {

    protected final MvpView<ZYBaseHttpBean> view;

    public PaperListPresenter(MvpView view) {
        this.view = view;
    }

    /** The subjects of the directory that hold papers of paperType. */
    public void loadSubjects(int examType, int paperType) {
        new ExamListApi().getExamList(examType, paperType, deliver());
    }

    public void loadChapters(int examType, int subjectId) {
        new ZhangJieExamListApi().getZhangJieExamList(examType, subjectId, deliver());
    }

    /** 历年真题 (paper type 3) of one subject. */
    public void loadPastPapers(int examType, int subjectId) {
        new ZhenTiExamListApi().getZhenTiExamList(examType, subjectId, 3, deliver());
    }

    public void loadStudyTime() {
        new StudyTimeApi().getStudyTime(deliver());
    }

    protected <T extends ZYBaseHttpBean> AdDataCallback<T> deliver() {
        return new AdDataCallback<T>() {
            @Override
            public void onStart() {
                if (attached()) {
                    view.showLoading();
                }
            }

            @Override
            public void onComplete() {
                if (attached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(T data) {
                if (!attached()) {
                    return;
                }
                if ("true".equals(data.getResult())) {
                    view.onBeanLoaded(data);
                } else {
                    view.showTip(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (attached()) {
                    view.showTip(message);
                }
            }
        };
    }

    private boolean attached() {
        return !PresenterManager.getInstance().isDetached(view);
    }
}
