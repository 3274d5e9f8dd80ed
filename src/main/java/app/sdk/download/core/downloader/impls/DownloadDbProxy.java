package app.sdk.download.core.downloader.impls;

/**
 * The engine's task database.
 */
public interface DownloadDbProxy {
}
