/*
 * One-method MvpView contract; the ZYAddAddress it receives is the type ApiService.addAddress and
 * CityListContract.Api.addAddress return.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYAddAddress;
import com.zalronix.zyys.mvp.MvpView;

/**
 * AddAddressView is the address form; it hears when the server saved the address.
 */
public interface AddAddressContract {

    interface AddAddressView extends MvpView {
        void onAddressSaved(ZYAddAddress addAddress);
    }
}
