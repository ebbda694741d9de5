/*
 * Deletes one batch of records and reports every stage to a single listener. onRequestStart runs
 * before sending, and onRequestEnd is the first step of either answer, followed by one of three
 * outcomes. An accepted reply goes to onDeleteSuccess, a refused one's message to onDeleteFailed,
 * and a failed request's message to onDeleteError.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.DeleteErrorRecordRequest;
import com.zalronix.zyys.contract.RequestCallbacks;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Deletes the records with the comma-joined ids from one table ("ErrorSubjectRecords", "XiaoXiRecords").
 */
public class ErrorRecordDeleter {

    private final RequestCallbacks.DeleteResultListener listener;
    private final String ids;
    private final String tableName;

    public ErrorRecordDeleter(RequestCallbacks.DeleteResultListener listener, String ids, String tableName) {
        this.listener = listener;
        this.ids = ids;
        this.tableName = tableName;
    }

    public void delete() {
        listener.onRequestStart();
        new DeleteErrorRecordRequest().deleteErrorRecord(ids, tableName, new DataCallback<ZYAddressDelete>() {
            @Override
            public void onSuccess(ZYAddressDelete data) {
                // onRequestEnd runs before the outcome on both paths, so a listener that hides a
                // loader there has done so before it reacts to the result.
                listener.onRequestEnd();
                if ("true".equals(data.getResult())) {
                    listener.onDeleteSuccess(data);
                } else {
                    listener.onDeleteFailed(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                listener.onRequestEnd();
                listener.onDeleteError(message);
            }
        });
    }
}
