package com.zalronix.zyys.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.zyys.api.CurriculumRequest;
import com.zalronix.zyys.api.OrderRequest;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.CourseDetailsContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.CreateOrderId;
import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;

/**
 * Loads one course package (from the packages of the chosen directory) and buys it: creates the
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
        new CurriculumRequest().getCurriculum(String.valueOf(UserSession.getDirectoryType()), "0", "0", new DataCallback<ZYCurriculumBean>() {
            @Override
            public void onSuccess(ZYCurriculumBean data) {
                if (!"true".equals(data.getResult())) {
                    view.showToast(data.getErrMsg());
                    return;
                }
                for (ZYCurriculumBean.DataBean bean : data.getData()) {
                    if (String.valueOf(packageId).equals(bean.getPackageId())) {
                        view.showPackage(bean);
                        return;
                    }
                }
                view.showToast("暂无数据");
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
                view.hideLoading();
                if (!"true".equals(data.getResult())) {
                    view.showToast(data.getErrMsg());
                    return;
                }
                String orderId = data.getData().getOrderId();
                if (!TextUtils.isEmpty(tableId)) {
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
