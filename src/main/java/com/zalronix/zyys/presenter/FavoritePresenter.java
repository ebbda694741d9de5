/*
 * Sends one collect request with the three values passed through unchanged and gives a successful
 * reply to onFavoriteAdded. The reply is read as a ZYAddressDelete, the same bean the address
 * changes use.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.AddFavoriteApi;
import com.zalronix.zyys.contract.FavoriteContract;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Collects one item (FenLei, RelationId, TableType); a refusal or a failed call is shown as a toast.
 */
public class FavoritePresenter {

    private final FavoriteContract.FavoriteView view;

    public FavoritePresenter(FavoriteContract.FavoriteView view) {
        this.view = view;
    }

    public void addFavorite(String fenLei, String relationId, String tableType) {
        new AddFavoriteApi().addFavorite(fenLei, relationId, tableType, new ViewCallback<ZYAddressDelete>(view, null, false) {
            @Override
            void deliver(ZYAddressDelete data) {
                view.onFavoriteAdded(data);
            }
        });
    }
}
