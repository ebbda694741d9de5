/*
 * Requests one directory's recording list and passes the answer to the view; each call builds its
 * own RecordingApi, and the view is fixed for the presenter's life.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.RecordingApi;
import com.zalronix.zyys.contract.RecordingContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYRecordingBean;
import com.zalronix.zyys.utils.ToastUtils;

/**
 * Loads the user's recorded courses of one directory for the screen.
 */
public class RecordingPresenter {

    private final RecordingContract.RecordingView view;

    public RecordingPresenter(RecordingContract.RecordingView view) {
        this.view = view;
    }

    public void getRecordingData(String directoryId) {
        // Every reply goes to showRecordingData unchecked, whatever its result field; a failed
        // call only toasts, so the view keeps what it already showed.
        new RecordingApi().getMyRecordingList(directoryId, new DataCallback<ZYRecordingBean>() {
            @Override
            public void onSuccess(ZYRecordingBean data) {
                view.showRecordingData(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
