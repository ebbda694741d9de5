/*
 * createOrder orders one package using the user's group id and auth key and returns CreateOrderId.
 * trackAdOrder sends a TableId and an OrderId and expects an EmptyBean.
 */
package com.zalronix.zyys.contract.order;

import android.content.Context;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.CreateOrderId;
import com.zalronix.zyys.httpbean.EmptyBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface OrderContract {

    void createOrder(Context context, String UserGroupId, String UserAuthKey, String PackageId, DataCallback<CreateOrderId> dataCallback);

    void trackAdOrder(String TableId, String OrderId, DataCallback<EmptyBean> dataCallback);
}
