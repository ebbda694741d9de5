/*
 * Runs two separate loads keyed by the same directory id, each through a freshly created API
 * object. A result goes straight to the view, and a failure only shows a toast. The two calls
 * share no state and may finish in either order.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.LiveReplayApi;
import com.zalronix.zyys.api.MyLiveClassApi;
import com.zalronix.zyys.contract.MyLiveClassContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYMyLiveClassBean;
import com.zalronix.zyys.httpbean.ZYRecordingBean;
import com.zalronix.zyys.utils.ToastUtils;

/**
 * Loads the user's live classes and live replays of one directory for the screen.
 */
public class LivePresenter {

    private final MyLiveClassContract.LiveView view;

    public LivePresenter(MyLiveClassContract.LiveView view) {
        this.view = view;
    }

    public void loadLiveClasses(String directoryId) {
        // The bean is passed on without its result field being read, so a refused reply also
        // reaches showLiveClasses.
        new MyLiveClassApi().getMyLiveClassList(directoryId, new DataCallback<ZYMyLiveClassBean>() {
            @Override
            public void onSuccess(ZYMyLiveClassBean data) {
                view.showLiveClasses(data);
            }

            @Override
            public void onFailure(String message) {
                // A failure goes to a toast rather than to the view, so the screen keeps what it
                // already shows.
                ToastUtils.show(message);
            }
        });
    }

    public void loadReplays(String directoryId) {
        // Same shape as loadLiveClasses: the bean is not checked and a failure only shows a toast.
        new LiveReplayApi().fetchReplayList(directoryId, new DataCallback<ZYRecordingBean>() {
            @Override
            public void onSuccess(ZYRecordingBean data) {
                view.showReplays(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
