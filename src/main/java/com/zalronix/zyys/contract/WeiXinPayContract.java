package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYWeiXinPayParms;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface WeiXinPayContract {

    interface Api {
        void getWeiXinPayParams(String orderId, DataCallback<ZYWeiXinPayParms> callback);
    }
}
