package app.download.impl;

/**
 * Told once the other process has taken the handed-over tasks.
 */
public interface ServiceCallback {
    void onDispatched();
}
