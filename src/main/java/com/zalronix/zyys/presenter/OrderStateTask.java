/*
 * Builds one request from the session credentials and the order id, encodes it with encodeV2, and
 * sends GetOrderState through ApiClientSecure. The call runs on io, and its callbacks on the main
 * thread. The reply splits three ways: a "true" result goes to onPayStateResult, a refusal's
 * errMsg to showToast, and a failed call to onFailure. Each call to requestOrderState builds a
 * fresh parameter set and timestamp, so the task can be asked again for the same order.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.OrderStateContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYGetOrderState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server whether one order is paid, after the payment app reported success.
 */
public class OrderStateTask {

    private final OrderStateContract.OrderStateView view;
    /**
     * Fixed at construction, so every request asks about the same order.
     */
    private final String orderId;

    public OrderStateTask(OrderStateContract.OrderStateView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
    }

    public void requestOrderState() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("OrderId", orderId);
        requestParams.put("AppId", 20);
        // encodeV2 runs after all four fields are put, and its output is the single req argument.
        String req = requestParams.encodeV2(requestParams);
        ApiClientSecure.forBaseUrl("https://api.example/service/api/")
                .create(ApiService.class)
                .getOrderState(
                        "YaoShiApi.UserInfoApi.GetOrderState",
                        "2",
                        String.valueOf(System.currentTimeMillis()),
                        req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(new DataCallback<ZYGetOrderState>() {
                    @Override
                    public void onSuccess(ZYGetOrderState data) {
                        // Only an exact "true" counts as an answer; a null or any other result
                        // shows the server's errMsg instead.
                        if ("true".equals(data.getResult())) {
                            view.onPayStateResult(data);
                        } else {
                            view.showToast(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed call goes to onFailure, apart from a refusal's toast, so the
                        // view can tell a lost request from a declined one.
                        view.onFailure(message);
                    }
                }));
    }
}
