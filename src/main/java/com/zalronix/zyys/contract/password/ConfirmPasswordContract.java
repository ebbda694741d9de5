/*
 * Sends one Password string and is answered with ZYAddressDelete.
 */
package com.zalronix.zyys.contract.password;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface ConfirmPasswordContract {

    void confirmPassword(String Password, DataCallback<ZYAddressDelete> dataCallback);
}
