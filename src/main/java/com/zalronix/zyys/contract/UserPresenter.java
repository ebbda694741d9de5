/*
 * UserView extends the sign screen's view. The home screen therefore receives those callbacks plus
 * generic beans, the DataBean from the version check, and agreement acceptance with a tag and a
 * result.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYUpdateVersion;
import com.zalronix.zyys.sign.SignPresenter;

/**
 * The home screen's side of its startup calls: version, launch ad, agreement, head image.
 */
public interface UserPresenter {

    interface UserView extends SignPresenter.SignView {

        void onBeanLoaded(ZYBaseHttpBean bean);

        void onVersionChecked(ZYUpdateVersion.DataBean dataBean);

        void onAgreementAccepted(Object tag, Object result);
    }
}
