package app.download.api;

/**
 * The engine's handler of the other process.
 */
public interface DownloadHandler {
}
