/*
 * Finds one package by id and buys it. loadPackage first gets every exam that sells courses.
 * findPackage then asks for each exam's packages, one request at a time, until one carries the id,
 * so the number of requests grows with the position of the exam that holds it. buy shows a loader,
 * creates the order for the session and hands the new order id to the view. An ad TableId, when
 * given, is reported alongside without waiting for its answer.
 */
package com.zalronix.zyys.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.zyys.api.CurriculumRequest;
import com.zalronix.zyys.api.OrderRequest;
import com.zalronix.zyys.api.ProductExamRequest;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.CourseDetailsContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.CreateOrderId;
import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;
import com.zalronix.zyys.httpbean.ZYPackage;

import java.util.List;

/**
 * Loads one course package (from the packages of whichever exam holds it) and buys it: creates the
 * order and, when the screen was opened from an ad, reports the order against the ad's TableId.
 */
public class CourseDetailsPresenter {

    private final CourseDetailsContract.CourseDetailsView view;
    private final int packageId;

    public CourseDetailsPresenter(CourseDetailsContract.CourseDetailsView view, int packageId) {
        this.view = view;
        this.packageId = packageId;
    }

    public void loadPackage() {
        new ProductExamRequest().getAllProductExam(new DataCallback<ZYPackage>() {
            @Override
            public void onSuccess(ZYPackage data) {
                if (!"true".equals(data.getResult())) {
                    view.showToast(data.getErrMsg());
                    return;
                }
                // The search starts at the first exam. With an empty list, findPackage shows 暂无数据
                // at once.
                findPackage(data.getData(), 0);
            }

            @Override
            public void onFailure(String message) {
                view.showToast(message);
            }
        });
    }

    /** Looks the package up among the packages of each exam in turn, from the index on. */
    private void findPackage(final List<ZYPackage.DataBean> exams, final int index) {
        // Stopping case: every exam has been asked and none matched. With two exams the calls go
        // to index 0, then 1, then 2, which equals size and ends the search.
        if (index == exams.size()) {
            view.showToast("暂无数据");
            return;
        }
        // Passes "0", "0" as given, where the course tab passes "1", "1" to the same request.
        new CurriculumRequest().getCurriculum(exams.get(index).getExamId(), "0", "0", new DataCallback<ZYCurriculumBean>() {
            @Override
            public void onSuccess(ZYCurriculumBean data) {
                if (!"true".equals(data.getResult())) {
                    view.showToast(data.getErrMsg());
                    return;
                }
                for (ZYCurriculumBean.DataBean bean : data.getData()) {
                    // The id is compared as text: packageId 57 becomes "57", so it matches a bean
                    // whose getPackageId() is "57" but not one whose id is "057".
                    if (String.valueOf(packageId).equals(bean.getPackageId())) {
                        view.showPackage(bean);
                        return;
                    }
                }
                // Recursing only from inside the callback keeps the requests one after another. A
                // refused or failed reply stops the whole search with a toast instead of moving
                // on.
                findPackage(exams, index + 1);
            }

            @Override
            public void onFailure(String message) {
                view.showToast(message);
            }
        });
    }

    public void buy(Context context, final String tableId) {
        view.showLoading();
        new OrderRequest().createOrder(context, UserSession.getUserGroupId(), UserSession.getUserAuthKey(), String.valueOf(packageId), new DataCallback<CreateOrderId>() {
            @Override
            public void onSuccess(CreateOrderId data) {
                // hideLoading comes first on both paths, so the loader never outlasts the request,
                // whatever the answer.
                view.hideLoading();
                if (!"true".equals(data.getResult())) {
                    view.showToast(data.getErrMsg());
                    return;
                }
                String orderId = data.getData().getOrderId();
                if (!TextUtils.isEmpty(tableId)) {
                    // Sent and forgotten: both of its callbacks are empty and onOrderCreated below
                    // does not wait, so a failed report never holds up the order.
                    new OrderRequest().trackAdOrder(tableId, orderId, new DataCallback<EmptyBean>() {
                        @Override
                        public void onSuccess(EmptyBean data) {
                        }

                        @Override
                        public void onFailure(String message) {
                        }
                    });
                }
                view.onOrderCreated(orderId);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showToast(message);
            }
        });
    }
}
