/*
 * Uploads the study time as one string named jsons, together with a Context, and is answered with
 * ZYAddressDelete.
 */
package com.zalronix.zyys.contract;

import android.content.Context;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYAddressDelete;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface StudyTimeRecordContract {

    interface Api {
        void saveStudyTime(Context context, String jsons, DataCallback<ZYAddressDelete> callback);
    }
}
