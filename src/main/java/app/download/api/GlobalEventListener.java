package app.download.api;

/**
 * A listener of every download, added through the facade.
 */
public interface GlobalEventListener {
}
