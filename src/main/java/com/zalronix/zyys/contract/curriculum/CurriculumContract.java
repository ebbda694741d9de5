package com.zalronix.zyys.contract.curriculum;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface CurriculumContract {

    void getCurriculum(String ExamID, String PackageIndex, String PackageSite, DataCallback<ZYCurriculumBean> dataCallback);
}
