/*
 * Holds one process-wide map from each EventHandler's key to its handler. register replaces any
 * handler with the same key, and getHandler returns null for a key that was never registered.
 */
package app.download.event;

import android.util.SparseArray;

/**
 * The event handlers by key.
 */
public class HandlerRegistry {
    private static final HandlerRegistry INSTANCE = new HandlerRegistry();
    private final SparseArray<EventHandler> handlers = new SparseArray<>();

    public static HandlerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized EventHandler getHandler(int key) {
        return handlers.get(key);
    }

    public synchronized void register(EventHandler handler) {
        handlers.put(handler.key, handler);
    }
}
