/*
 * Drives the free-class tab in two steps: the subjects of a directory, then the trial lessons of
 * one subject. Each bean goes to the view whole, without a look at its result flag. A failed
 * request becomes a toast through ToastUtils rather than through the view, so the screen is left
 * as it was.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.TrialLessonHomeRequest;
import com.zalronix.zyys.api.TrialLessonRequest;
import com.zalronix.zyys.contract.triallesson.TrialLessonContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zyys.httpbean.ZYFreeClassBean;
import com.zalronix.zyys.utils.ToastUtils;

/**
 * Loads the trial lessons of a directory for the free-class tab and counts the lessons played.
 */
public class FreeClassPresenter {

    private final TrialLessonContract.FreeClassView view;

    public FreeClassPresenter(TrialLessonContract.FreeClassView view) {
        this.view = view;
    }

    public void loadSubjects(String directoryId) {
        new TrialLessonHomeRequest().getTrialLessonHome(directoryId, new DataCallback<ZYFreeClassBean>() {
            @Override
            public void onSuccess(ZYFreeClassBean data) {
                view.showSubjects(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    public void loadLessons(String directoryId, int subjectId) {
        // directoryId and subjectId go to getTrialLessons unchanged, and each call sends a new
        // request.
        new TrialLessonRequest().getTrialLessons(directoryId, subjectId, new DataCallback<ZYFreeAuditionsBean>() {
            @Override
            public void onSuccess(ZYFreeAuditionsBean data) {
                view.showLessons(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /** Counts one play of the lesson; the screen does not wait for the answer. */
    public void addTrialCount(int lessonId) {
        // The reply is read as a ZYFreeClassBean, the same bean as the subject list, though
        // nothing here reads it.
        new TrialLessonRequest().addTrialCount(lessonId, new DataCallback<ZYFreeClassBean>() {
            @Override
            public void onSuccess(ZYFreeClassBean data) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
