/*
 * Pairs the call that saves an address, with its province, city, moren default flag and tableId
 * all passed as strings, with the view that receives the city list. The ZYAddAddress reply is the
 * type AddAddressView.onAddressSaved takes.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddAddress;
import com.zalronix.zyys.httpbean.ZYGetCity;
import com.zalronix.zyys.mvp.MvpView;

import java.util.List;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. CityListView is
 * the address form, which picks the province and city.
 */
public interface CityListContract {

    interface Api {
        void addAddress(String name, String phonenumber, String detailsaddress, String moren, String provinceid, String tableId, String cityid, DataCallback<ZYAddAddress> callback);
    }

    interface CityListView extends MvpView {
        void setCityList(List<ZYGetCity.DataBean> cityList);
    }
}
