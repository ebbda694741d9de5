/*
 * Sends one request for the wrong-question records of an exam type, column and paper type, and
 * hands the whole bean to onErrorSubjectsLoaded. The listener is also given to the
 * PlaceholderCallback as its view, so it receives whatever that callback does on the other paths.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.ErrorSubjectRequest;
import com.zalronix.zyys.contract.SubjectCallbacks;
import com.zalronix.zyys.httpbean.ZYErrorSubject;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;

/**
 * Loads the user's wrong-question records of one subject and paper type; a refusal or failure shows its message in
 * place of the list.
 */
public class ErrorSubjectListPresenter {

    private final SubjectCallbacks.ErrorSubjectLoadListener listener;
    private final EmptyPlaceholder placeholder;

    public ErrorSubjectListPresenter(SubjectCallbacks.ErrorSubjectLoadListener listener, EmptyPlaceholder placeholder) {
        this.listener = listener;
        this.placeholder = placeholder;
    }

    public void loadErrorSubjects(int examType, int lanmuId, int paperType) {
        new ErrorSubjectRequest().getErrorSubjects(examType, lanmuId, paperType, new PlaceholderCallback<ZYErrorSubject>(listener, placeholder) {
            @Override
            void deliver(ZYErrorSubject data) {
                listener.onErrorSubjectsLoaded(data);
            }
        });
    }
}
