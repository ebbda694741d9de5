/*
 * Deletes one generated paper by its int id, with the reply type that PaperQuestionView's callback
 * takes.
 */
package com.zalronix.zyys.contract.paper;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface DeleteAppPaperContract {

    void deleteAppPaper(int PaperId, DataCallback<ZYDeleteAppPaperBean> callback);
}
