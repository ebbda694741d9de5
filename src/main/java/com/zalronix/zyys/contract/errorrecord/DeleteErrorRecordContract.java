/*
 * Deletes one record by rId from the table named by TableName, and the reply is a ZYAddressDelete.
 */
package com.zalronix.zyys.contract.errorrecord;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface DeleteErrorRecordContract {

    void deleteErrorRecord(String rId, String TableName, DataCallback<ZYAddressDelete> dataCallback);
}
