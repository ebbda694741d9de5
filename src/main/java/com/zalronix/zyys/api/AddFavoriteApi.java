/*
 * Records a favourite for the logged-in user from the caller's FenLei, related item id and table
 * type, and returns a ZYAddressDelete. These values join the session credentials in a signSecure
 * token. ApiService sends the token as "YaoShiApi.Product.AddShouCang", version "2", with the
 * current time in milliseconds. CallbackObserver passes the reply to the callback on the main
 * thread.
 */
package com.zalronix.zyys.api;

import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.FavoriteContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddFavoriteApi implements FavoriteContract.Api {

    @Override
    public void addFavorite(String fenlei, String relationid, String tableType, DataCallback<ZYAddressDelete> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("FenLei", fenlei);
        requestParams.put("RelationId", relationid);
        // TableType is passed through unchanged, so the caller decides which table RelationId
        // refers to; ShiTiFavoriteApi fixes this key to "TExamSubjects" instead.
        requestParams.put("TableType", tableType);
        requestParams.put("AppId", 20);
        String token = requestParams.signSecure(requestParams);
        ApiClientSecure.forUrl("https://api.example/app/api/")
                .service(ApiService.class)
                .addFavorite("YaoShiApi.Product.AddShouCang", "2", String.valueOf(System.currentTimeMillis()),token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
