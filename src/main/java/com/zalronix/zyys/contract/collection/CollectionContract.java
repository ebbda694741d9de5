/*
 * Two calls keyed by the same directory, subject and paper type ints: collected papers come back
 * as ZYCollectionDetails and exam records as ZYHistoricalTest.
 */
package com.zalronix.zyys.contract.collection;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface CollectionContract {

    void getPaperCollection(int Directory, int SubjectId, int PaperType, DataCallback<ZYCollectionDetails> dataCallback);

    void getExamRecordList(int Directory, int SubjectId, int PaperType, DataCallback<ZYHistoricalTest> dataCallback);
}
