/*
 * One argument-free call fetches the message list as a ZYMessageList, and the view is handed only
 * its list of DataBean entries.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.mvp.MvpView;

import java.util.List;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback. MessageListView
 * shows the messages or the news.
 */
public interface MessageListContract {

    interface Api {
        void getMessageList(DataCallback<ZYMessageList> dataCallback);
    }

    interface MessageListView extends MvpView {
        /**
         * Takes the unwrapped entry list rather than the whole ZYMessageList reply.
         */
        void showMessageList(List<ZYMessageList.DataBean> list);
    }
}
