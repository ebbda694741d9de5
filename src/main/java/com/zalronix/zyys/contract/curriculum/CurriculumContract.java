/*
 * Loads the packages by ExamID, PackageIndex and PackageSite, and CurriculumView shows them. The
 * view also shows the exam list, which comes in the ZYPackage type that PackageContract returns.
 */
package com.zalronix.zyys.contract.curriculum;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;
import com.zalronix.zyys.httpbean.ZYPackage;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface CurriculumContract {

    void getCurriculum(String ExamID, String PackageIndex, String PackageSite, DataCallback<ZYCurriculumBean> dataCallback);

    /** The course tab: the exams and the course packages of one. */
    interface CurriculumView {
        void showExams(ZYPackage examInfo);

        void showPackages(ZYCurriculumBean packageInfo);
    }
}
