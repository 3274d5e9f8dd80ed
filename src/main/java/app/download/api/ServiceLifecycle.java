package app.download.api;

/**
 * A service the engine starts in another process.
 */
public interface ServiceLifecycle {
}
