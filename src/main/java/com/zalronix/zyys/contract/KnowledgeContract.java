/*
 * Gets the same ZYKaoDianPaperBean reply as KaoDianPaperContract, but this view also has onFailed
 * with a message string.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;

/**
 * The knowledge-point paper of a chapter (KnowledgePresenter): the reply as sent, or the message of a failed call.
 */
public interface KnowledgeContract {

    interface ResultView {
        void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean);

        void onFailed(String msg);
    }
}
