/*
 * A package-private base for list presenters, whose subclasses write only deliver. deliver runs
 * only after both the detach check and the "true" check pass. The failure path makes the same
 * detach check before writing to the placeholder.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.mvp.PresenterManager;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;

/**
 * Hands a bean with result "true" to deliver; a refusal's errMsg or the failure shows in the placeholder in place
 * of the list. Nothing once the view is gone.
 */
abstract class PlaceholderCallback<T extends ZYBaseHttpBean> implements DataCallback<T> {

    /**
     * Typed Object so any screen can be used; it serves only as the key for isDetached.
     */
    private final Object view;
    private final EmptyPlaceholder placeholder;

    PlaceholderCallback(Object view, EmptyPlaceholder placeholder) {
        this.view = view;
        this.placeholder = placeholder;
    }

    abstract void deliver(T data);

    @Override
    public void onSuccess(T data) {
        // Checked before the bean is read, so a detached screen's placeholder is never touched.
        if (PresenterManager.getInstance().isDetached(view)) {
            return;
        }
        // Null-safe: a missing or other result puts the server's errMsg in the placeholder instead
        // of the list.
        if ("true".equals(data.getResult())) {
            deliver(data);
        } else {
            placeholder.showText(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        if (!PresenterManager.getInstance().isDetached(view)) {
            placeholder.showText(message);
        }
    }
}
