/*
 * Changes the mobile number using a verification Code and answers with ZYAddFeedBack, the reply
 * type of the feedback call.
 */
package com.zalronix.zyys.contract.mobile;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface UpdateMobileContract {

    void updateMobile(String Code, String Mobile, DataCallback<ZYAddFeedBack> dataCallback);
}
