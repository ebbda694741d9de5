/*
 * Deletes one paper through DeleteAppPaperRequest with a ViewCallback that overrides both
 * onSuccess and deliver. onSuccess lets ViewCallback's own handling run first. It then also hands
 * a reply whose result is not "true" to onDeleteAppPaperLoaded, if the view is still attached.
 * deliver sends the bean to that same view method, so the screen can leave on both paths.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.DeleteAppPaperRequest;
import com.zalronix.zyys.contract.PaperQuestionContract;
import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zyys.mvp.PresenterManager;

/**
 * Leaving a generated paper: deletes it on the server (DeleteAppPaper), then tells the view, after the toast of a
 * refusal too.
 */
public class PaperExitPresenter {

    private final PaperQuestionContract.PaperQuestionView view;

    public PaperExitPresenter(PaperQuestionContract.PaperQuestionView view) {
        this.view = view;
    }

    public void deletePaper(int paperId) {
        new DeleteAppPaperRequest().deleteAppPaper(paperId, new ViewCallback<ZYDeleteAppPaperBean>(view, null, false) {
            @Override
            public void onSuccess(ZYDeleteAppPaperBean data) {
                // The superclass runs first, so whatever ViewCallback does with a refusal comes
                // before the view is told.
                super.onSuccess(data);
                // This path bypasses deliver, so it makes its own detach check; an accepted reply
                // is left to ViewCallback and deliver.
                if (!"true".equals(data.getResult()) && !PresenterManager.getInstance().isDetached(view)) {
                    view.onDeleteAppPaperLoaded(data);
                }
            }

            @Override
            void deliver(ZYDeleteAppPaperBean data) {
                view.onDeleteAppPaperLoaded(data);
            }
        });
    }
}
