package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.DeleteAppPaperRequest;
import com.zalronix.zyys.contract.PaperQuestionContract;
import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;

/**
 * Leaving a generated paper: deletes it on the server (DeleteAppPaper), then tells the view.
 */
public class PaperExitPresenter {

    private final PaperQuestionContract.PaperQuestionView view;

    public PaperExitPresenter(PaperQuestionContract.PaperQuestionView view) {
        this.view = view;
    }

    public void save(int paperId) {
        new DeleteAppPaperRequest().deleteAppPaper(paperId, new ViewCallback<ZYDeleteAppPaperBean>(view, null, false) {
            @Override
            void deliver(ZYDeleteAppPaperBean data) {
                view.onDeleteAppPaperLoaded(data);
            }
        });
    }
}
