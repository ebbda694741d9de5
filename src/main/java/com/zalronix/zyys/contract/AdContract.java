/*
 * Callback interface for a carousel screen; unlike the other views in these contracts, it does not
 * extend MvpView.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.ZYInformationCarousel;

import java.util.List;

/**
 * A screen with a carousel: its items, and the reply to a recorded click.
 */
public interface AdContract {

    interface ResultView {
        void showCarousel(List<ZYInformationCarousel.DataBean> list);

        /**
         * EmptyBean is the reply type of ApiService.trackAdClick and trackAdOrder.
         */
        void onEmptyResult(EmptyBean emptyBean);
    }
}
