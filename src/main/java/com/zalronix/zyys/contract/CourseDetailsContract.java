/*
 * MvpView contract: showPackage gets one DataBean from a ZYCurriculumBean reply, and
 * onOrderCreated gets only the new order's id string, not a reply bean.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYCurriculumBean;
import com.zalronix.zyys.mvp.MvpView;

/**
 * What the course package screen shows: the package, and the order made when the user buys it.
 */
public interface CourseDetailsContract {

    interface CourseDetailsView extends MvpView {
        void showPackage(ZYCurriculumBean.DataBean coursePackage);

        void onOrderCreated(String orderId);
    }
}
