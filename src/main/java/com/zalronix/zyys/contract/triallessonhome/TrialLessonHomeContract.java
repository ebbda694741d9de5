/*
 * Loads the ZYFreeClassBean for one ExamID, the type that FreeClassView.showSubjects takes.
 */
package com.zalronix.zyys.contract.triallessonhome;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYFreeClassBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface TrialLessonHomeContract {

    void getTrialLessonHome(String ExamID, DataCallback<ZYFreeClassBean> dataCallback);
}
