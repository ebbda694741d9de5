/*
 * The request sits on the contract itself, not on a nested Api. It takes no arguments, and the
 * view gets only the DataBean list.
 */
package com.zalronix.zyys.contract.addresslist;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYGetAddressList;
import com.zalronix.zyys.mvp.MvpView;

import java.util.List;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. AddressListView
 * is the address list screen.
 */
public interface AddressListContract {

    void getAddressList(DataCallback<ZYGetAddressList> dataCallback);

    interface AddressListView extends MvpView {
        void showAddresses(List<ZYGetAddressList.DataBean> list);
    }
}
