/*
 * Deletes one address by its TableId. ZYAddressDelete is also the reply of several other write
 * calls in these contracts.
 */
package com.zalronix.zyys.contract.addressdelete;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface AddressDeleteContract {

    void deleteAddress(String TableId, DataCallback<ZYAddressDelete> dataCallback);
}
