/*
 * Sends the isDefault value for one address, identified by tableid, and is answered with
 * ZYAddressDelete, the type the delete call also uses.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface SetDefaultAddressContract {

    interface Api {
        void setDefaultAddress(String tableid, String isDefault, DataCallback<ZYAddressDelete> callback);
    }
}
