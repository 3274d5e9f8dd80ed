package app.download.api;

/**
 * A delegate the builder may hand the engine.
 */
public interface DownloadDelegate {
}
