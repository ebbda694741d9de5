/*
 * Each load creates its API object and a ViewCallback bound to the screen, using the subject id as
 * the tag and true as the flag. The per-list handling lives in ViewCallback and the screen. The
 * tag lets a reply be matched to its subject when several load at once. deliver() gives subclasses
 * an untagged callback built the same way.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.ZhangJieExamListApi;
import com.zalronix.zyys.api.ZhenTiExamListApi;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.mvp.MvpView;

/**
 * Loads the lists of the paper screens (chapters, past papers) into the screen's
 * onBeanLoadedWithTag, tagged with their subject id (see ViewCallback).
 */
public class PaperListPresenter {

    protected final MvpView view;

    public PaperListPresenter(MvpView view) {
        this.view = view;
    }

    public void loadChapters(int examType, int subjectId) {
        // The subject id goes both to the server and into the tag: a request for subject 5 comes
        // back tagged 5.
        new ZhangJieExamListApi().getZhangJieExamList(examType, subjectId, new ViewCallback<>(view, subjectId, true));
    }

    /** 历年真题 (paper type 3) of one subject. */
    public void loadPastPapers(int examType, int subjectId) {
        // The type 3 is fixed here, so this method only ever asks for that one paper type.
        new ZhenTiExamListApi().getZhenTiExamList(examType, subjectId, 3, new ViewCallback<>(view, subjectId, true));
    }

    /**
     * Untagged, unlike the two loads above; it is protected so that subclasses can build their own
     * requests with it.
     */
    protected <T extends ZYBaseHttpBean> ViewCallback<T> deliver() {
        return new ViewCallback<>(view, null, true);
    }
}
