package app.download.api;

/**
 * The engine's status store (network monitor, and the independent process's status store).
 */
public interface StatusStore {
}
