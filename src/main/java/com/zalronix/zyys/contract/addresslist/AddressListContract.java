package com.zalronix.zyys.contract.addresslist;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYGetAddressList;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface AddressListContract {

    void getAddressList(DataCallback<ZYGetAddressList> dataCallback);
}
