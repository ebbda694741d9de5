/*
 * Feeds the course tab two levels: the exams that sell courses, then the packages of a chosen
 * exam. Each reply bean goes to the view whole, without a check of its result flag, so the view
 * decides what a refused reply means. Only a failed request is handled here, as a toast through
 * ToastUtils rather than through the view.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.CurriculumRequest;
import com.zalronix.zyys.api.ProductExamRequest;
import com.zalronix.zyys.contract.curriculum.CurriculumContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;
import com.zalronix.zyys.httpbean.ZYPackage;
import com.zalronix.zyys.utils.ToastUtils;

/**
 * Loads the exams that sell courses and the course packages of one exam for the course tab.
 */
public class CurriculumPresenter {

    private final CurriculumContract.CurriculumView view;

    public CurriculumPresenter(CurriculumContract.CurriculumView view) {
        this.view = view;
    }

    public void loadExams() {
        new ProductExamRequest().getAllProductExam(new DataCallback<ZYPackage>() {
            @Override
            public void onSuccess(ZYPackage data) {
                view.showExams(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /** The first page of the exam's packages, as the course tab lists them. */
    public void loadPackages(String examId) {
        // "1", "1" are passed as given. The package search in CourseDetailsPresenter sends "0",
        // "0" with the same request.
        new CurriculumRequest().getCurriculum(examId, "1", "1", new DataCallback<ZYCurriculumBean>() {
            @Override
            public void onSuccess(ZYCurriculumBean data) {
                view.showPackages(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
