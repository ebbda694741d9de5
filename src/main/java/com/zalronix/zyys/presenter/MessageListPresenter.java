/*
 * One presenter serves two list screens. The news flag picks NewsApi or MessageListApi, and both
 * receive the same PlaceholderCallback. The detach check, the result check and the placeholder
 * text are therefore identical for both lists. deliver only turns a missing list into an empty
 * one.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.MessageListApi;
import com.zalronix.zyys.api.NewsApi;
import com.zalronix.zyys.contract.MessageListContract;
import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;

import java.util.ArrayList;

/**
 * Loads the user's messages, or the news, into a list screen; a refusal or a failed call shows its
 * message in the placeholder.
 */
public class MessageListPresenter {

    private final MessageListContract.MessageListView view;
    private final EmptyPlaceholder placeholder;
    /**
     * Fixed at construction; the two-argument constructor sets it to false, which loads the
     * messages.
     */
    private final boolean news;

    public MessageListPresenter(MessageListContract.MessageListView view, EmptyPlaceholder placeholder) {
        this(view, placeholder, false);
    }

    /** news: the news list (NewsApi) instead of the messages. */
    public MessageListPresenter(MessageListContract.MessageListView view, EmptyPlaceholder placeholder, boolean news) {
        this.view = view;
        this.placeholder = placeholder;
        this.news = news;
    }

    public void loadData() {
        PlaceholderCallback<ZYMessageList> callback = new PlaceholderCallback<ZYMessageList>(view, placeholder) {
            @Override
            void deliver(ZYMessageList data) {
                // A null list becomes an empty ArrayList, so a "true" reply with no data shows an
                // empty list rather than the placeholder, and showMessageList never gets null.
                view.showMessageList(data.getData() == null ? new ArrayList<ZYMessageList.DataBean>() : data.getData());
            }
        };
        // The same callback instance goes to whichever API the flag chose.
        if (news) {
            new NewsApi().getNewsList(callback);
        } else {
            new MessageListApi().getMessageList(callback);
        }
    }
}
