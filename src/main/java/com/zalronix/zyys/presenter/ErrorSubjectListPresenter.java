package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.ErrorSubjectRequest;
import com.zalronix.zyys.contract.SubjectCallbacks;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYErrorSubject;
import com.zalronix.zyys.mvp.PresenterManager;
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
        new ErrorSubjectRequest().getErrorSubjects(examType, lanmuId, paperType, new DataCallback<ZYErrorSubject>() {
            @Override
            public void onSuccess(ZYErrorSubject data) {
                if (PresenterManager.getInstance().isDetached(listener)) {
                    return;
                }
                if ("true".equals(data.getResult())) {
                    listener.onErrorSubjectsLoaded(data);
                } else {
                    placeholder.showText(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!PresenterManager.getInstance().isDetached(listener)) {
                    placeholder.showText(message);
                }
            }
        });
    }
}
