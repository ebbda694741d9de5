package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface FavoriteContract {

    interface Api {
        void addFavorite(String fenlei, String relationid, String tableType, DataCallback<ZYAddressDelete> callback);
    }
}
