/*
 * Loads the categories under one directoryId, passed as a string, and answers with ZYCollection.
 */
package com.zalronix.zyys.contract.category;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYCollection;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface CategoryContract {

    void getCategories(String directoryId, DataCallback<ZYCollection> dataCallback);
}
