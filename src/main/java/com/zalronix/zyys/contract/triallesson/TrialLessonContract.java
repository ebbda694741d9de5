/*
 * One call lists the trial lessons of one exam subject, and another adds to one lesson's trial
 * count. FreeClassView shows subjects as ZYFreeClassBean and lessons as ZYFreeAuditionsBean.
 */
package com.zalronix.zyys.contract.triallesson;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zyys.httpbean.ZYFreeClassBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface TrialLessonContract {

    void getTrialLessons(String ExamID, int SubjectID, DataCallback<ZYFreeAuditionsBean> dataCallback);

    /**
     * Its reply is a ZYFreeClassBean, the same type as the subject list.
     */
    void addTrialCount(int LessonID, DataCallback<ZYFreeClassBean> dataCallback);

    /** The free-class tab: the subjects with trial lessons and one subject's lessons. */
    interface FreeClassView {
        void showSubjects(ZYFreeClassBean subjectInfo);

        void showLessons(ZYFreeAuditionsBean lessonInfo);
    }
}
