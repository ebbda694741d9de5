/*
 * Loads the ZYErrorSubject reply for a directory, subject and paper type, the same three ints the
 * collection calls take.
 */
package com.zalronix.zyys.contract.errorsubject;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYErrorSubject;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface ErrorSubjectContract {

    void getErrorSubjects(int Directory, int SubjectId, int PaperType, DataCallback<ZYErrorSubject> dataCallback);
}
