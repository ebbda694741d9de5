/*
 * Loads the consultation collection without arguments as a ZYConsultation.
 */
package com.zalronix.zyys.contract.consultationcollection;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYConsultation;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface ConsultationCollectionContract {

    void getConsultationCollection(DataCallback<ZYConsultation> dataCallback);
}
