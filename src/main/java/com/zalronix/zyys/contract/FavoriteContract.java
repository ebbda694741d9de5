/*
 * Adds a favorite named by fenlei, relationid and tableType and passes the view the
 * ZYAddressDelete reply, the bean ApiService also returns for deleteAddress and several other
 * actions.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.mvp.MvpView;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. FavoriteView is
 * the screen that collects an item.
 */
public interface FavoriteContract {

    interface Api {
        void addFavorite(String fenlei, String relationid, String tableType, DataCallback<ZYAddressDelete> callback);
    }

    interface FavoriteView extends MvpView {
        void onFavoriteAdded(ZYAddressDelete bean);
    }
}
