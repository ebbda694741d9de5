/*
 * Declares only the view side: the paper arrives as a ZYKaoDianPaperBean, and there is no failure
 * callback.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;

/**
 * A screen that looks up the 智能组卷 paper of a column.
 */
public interface KaoDianPaperContract {

    interface KaoDianPaperView {
        void onKaoDianPaperLoaded(ZYKaoDianPaperBean kaoDianPaperBean);
    }
}
