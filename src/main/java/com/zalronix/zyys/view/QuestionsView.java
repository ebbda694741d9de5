/*
 * Declares the callbacks the question tab implements for data, errors and directory switches.
 */
package com.zalronix.zyys.view;

import com.zalronix.zyys.httpbean.ZYBaseHttpBean;

/**
 * The question tab: the unfinished-paper card and chapter lists arrive through onDataLoaded, a refused call's
 * errMsg through onMessage and a failed call's message through onFailed; a directory switch broadcast by any
 * screen arrives through onDirectoryChanged.
 */
public interface QuestionsView {

    void onDataLoaded(ZYBaseHttpBean t);

    void onMessage(String msg);

    void onFailed(String msg);

    /**
     * HomeBroadcastReceiver passes the "directory" extra as type and "directoryStr" as its name; a
     * missing extra arrives as null.
     */
    void onDirectoryChanged(String type, String directoryStr);
}
