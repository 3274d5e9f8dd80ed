/*
 * Adapts an app-side observer to androidx's DefaultLifecycleObserver, so that it can be added to a
 * Lifecycle. Each callback forwards the same owner unchanged. Equality and hash come from the
 * wrapped observer, so removeObserver given a fresh wrapper finds the registered one.
 */
package com.drakeet.purewriter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Registers the app's own DefaultLifecycleObserver with androidx's Lifecycle; two wrappers of the
 * same observer are equal, so a fresh wrapper removes the registered one.
 */
public final class ObscureDefaultLifecycleObserverWrapper implements DefaultLifecycleObserver {

    private final app.lifecycle.observer.DefaultLifecycleObserver observer;

    public ObscureDefaultLifecycleObserverWrapper(app.lifecycle.observer.DefaultLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        observer.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        observer.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        observer.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        observer.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        observer.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        observer.onDestroy(owner);
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test makes null or any other type unequal before the cast.
        return other instanceof ObscureDefaultLifecycleObserverWrapper
                && ((ObscureDefaultLifecycleObserverWrapper) other).observer.equals(observer);
    }

    @Override
    public int hashCode() {
        // This agrees with equals: equal wrappers share the wrapped observer's hash, as hash-based
        // lookup needs.
        return observer.hashCode();
    }
}
