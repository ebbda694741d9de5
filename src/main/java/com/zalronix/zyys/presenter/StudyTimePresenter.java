/*
 * Fetches the study time through StudyTimeApi and shows it only when the server's result is the
 * string "true".
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.StudyTimeApi;
import com.zalronix.zyys.contract.StudyTimeContract;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYStudyTime;

/**
 * Loads the signed-in user's study time; a refusal or a failed call leaves the shown time as it is.
 */
public class StudyTimePresenter {

    private final StudyTimeContract.StudyTimeView view;

    public StudyTimePresenter(StudyTimeContract.StudyTimeView view) {
        this.view = view;
    }

    public void load() {
        new StudyTimeApi().getStudyTime(new DataCallback<ZYStudyTime>() {
            @Override
            public void onSuccess(ZYStudyTime data) {
                // The constant is compared first, so a null result does not throw; "false", "TRUE"
                // and null all skip the update.
                if ("true".equals(data.getResult())) {
                    view.showStudyTime(data.getData());
                }
            }

            // Failures are dropped without a toast, unlike RecordingPresenter.
            @Override
            public void onFailure(String message) {
            }
        });
    }
}
