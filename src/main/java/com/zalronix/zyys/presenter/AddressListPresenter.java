/*
 * Loads, marks default and deletes addresses, and follows every change with a full reload rather
 * than editing the shown list in place. The load goes through a PlaceholderCallback tied to the
 * placeholder, and the two changes share the kind of callback that reload() makes.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.AddressDeleteRequest;
import com.zalronix.zyys.api.AddressListRequest;
import com.zalronix.zyys.api.SetDefaultAddressApi;
import com.zalronix.zyys.contract.addresslist.AddressListContract;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYGetAddressList;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;

import java.util.ArrayList;

/**
 * Loads the user's addresses into the address list; a refusal or a failed load shows its message in
 * the placeholder. Marking one default or deleting one reloads the list; a refusal of those is a toast.
 */
public class AddressListPresenter {

    private final AddressListContract.AddressListView view;
    private final EmptyPlaceholder placeholder;

    public AddressListPresenter(AddressListContract.AddressListView view, EmptyPlaceholder placeholder) {
        this.view = view;
        this.placeholder = placeholder;
    }

    public void loadAddresses() {
        new AddressListRequest().getAddressList(new PlaceholderCallback<ZYGetAddressList>(view, placeholder) {
            @Override
            void deliver(ZYGetAddressList data) {
                // A reply with no data list is shown as an empty list, so showAddresses is never
                // given null.
                view.showAddresses(data.getData() == null ? new ArrayList<ZYGetAddressList.DataBean>() : data.getData());
            }
        });
    }

    public void setDefault(String tableId) {
        // The reply is read as a ZYAddressDelete, the same bean a delete returns, which lets both
        // changes share reload().
        new SetDefaultAddressApi().setDefaultAddress(tableId, "1", reload());
    }

    public void delete(String tableId) {
        new AddressDeleteRequest().deleteAddress(tableId, reload());
    }

    /**
     * Each call makes a new callback whose success starts loadAddresses. The list shown is then
     * what the server holds after the change, at the cost of a second request.
     */
    private ViewCallback<ZYAddressDelete> reload() {
        return new ViewCallback<ZYAddressDelete>(view, null, false) {
            @Override
            void deliver(ZYAddressDelete data) {
                loadAddresses();
            }
        };
    }
}
