/*
 * Holds every field of the address form, fixed at construction, and sends them in one call when
 * save runs. A successful reply is passed to onAddressSaved. Because the values are final, a
 * changed form needs a new presenter before it can be saved again.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.AddAddressApi;
import com.zalronix.zyys.contract.AddAddressContract;
import com.zalronix.zyys.httpbean.ZYAddAddress;

/**
 * Adds (tableId "0") or edits one address; a refusal or a failed call is shown as a toast and the
 * form stays open.
 */
public class AddressSavePresenter {

    private final AddAddressContract.AddAddressView view;
    private final String name, phone, address, isDefault, provinceId, tableId, cityId;

    public AddressSavePresenter(AddAddressContract.AddAddressView view, String name, String phone, String address,
                                String isDefault, String provinceId, String tableId, String cityId) {
        this.view = view;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.isDefault = isDefault;
        this.provinceId = provinceId;
        this.tableId = tableId;
        this.cityId = cityId;
    }

    public void save() {
        // The arguments go to addAddress in the constructor's order. Keep the two in step when a
        // field is added: all of them are Strings, so a swap would still compile.
        new AddAddressApi().addAddress(name, phone, address, isDefault, provinceId, tableId, cityId, new ViewCallback<ZYAddAddress>(view, null, false) {
            @Override
            void deliver(ZYAddAddress data) {
                view.onAddressSaved(data);
            }
        });
    }
}
