/*
 * Fetches the news without arguments and reuses ZYMessageList, the reply type of the message list.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYMessageList;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface NewsContract {

    interface Api {
        void getNewsList(DataCallback<ZYMessageList> callback);
    }
}
