package app.download.api;

/**
 * The engine's notification event listener.
 */
public interface DownloadEventListener {
}
