/*
 * One shared instance holds a weak set of detached views: detach adds a view, attach removes it
 * again, and isDetached lets a result path decide whether to drop its result. All three methods
 * are synchronized on the instance, so the set is never read while it is being changed.
 */
package com.zalronix.zyys.mvp;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers the screens that are gone, so that late results are not delivered into them.
 */
public class PresenterManager {

    private static final PresenterManager INSTANCE = new PresenterManager();

    /**
     * Weak keys let a detached view be garbage collected without being removed first; membership
     * follows the view's equals and hashCode, as WeakHashMap uses them.
     */
    private final Set<Object> detached = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static PresenterManager getInstance() {
        return INSTANCE;
    }

    public synchronized void detach(Object view) {
        detached.add(view);
    }

    /** A view created again (a fragment page attached once more) gets its results again. */
    public synchronized void attach(Object view) {
        detached.remove(view);
    }

    public synchronized boolean isDetached(Object view) {
        return detached.contains(view);
    }
}
