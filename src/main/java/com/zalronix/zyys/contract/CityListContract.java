package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddAddress;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface CityListContract {

    interface Api {
        void addAddress(String name, String phonenumber, String detailsaddress, String moren, String provinceid, String id, String cityid, DataCallback<ZYAddAddress> callback);
    }
}
