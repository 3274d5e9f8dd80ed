package com.drakeet.purewriter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Registers the app's own LifecycleEventObserver with androidx's Lifecycle; two wrappers of the
 * same observer are equal, so a fresh wrapper removes the registered one.
 */
public final class ObscureLifecycleEventObserverWrapper implements LifecycleEventObserver {

    private final app.lifecycle.observer.LifecycleEventObserver observer;

    public ObscureLifecycleEventObserverWrapper(app.lifecycle.observer.LifecycleEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        observer.onStateChanged(source, event);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObscureLifecycleEventObserverWrapper
                && ((ObscureLifecycleEventObserverWrapper) other).observer.equals(observer);
    }

    @Override
    public int hashCode() {
        return observer.hashCode();
    }
}
