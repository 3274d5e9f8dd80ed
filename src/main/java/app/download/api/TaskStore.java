package app.download.api;

/**
 * The engine's task store.
 */
public interface TaskStore {
}
