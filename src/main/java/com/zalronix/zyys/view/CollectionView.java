/*
 * Groups the callbacks a collection screen implements to receive its presenter's results.
 */
package com.zalronix.zyys.view;

import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;

/**
 * What CollectionPresenter hands to its screen.
 */
public interface CollectionView {

    /**
     * Each method receives the parsed bean of one request.
     */
    interface CollectionViewCallback {

        /** The papers holding the user's collected questions. */
        void showCollectionDetails(ZYCollectionDetails collectionDetails);

        /** The user's exam records. */
        void onHistoricalLoaded(ZYHistoricalTest historicalTest);
    }
}
