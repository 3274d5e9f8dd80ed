package app.sdk.download.core.downloader.listener;

import app.cache.headers.DownloadRequest;

/**
 * Told of a request's status changes.
 */
public interface MonitorListener {
    void onEvent(DownloadRequest request, int status);

    void onEventAlt(DownloadRequest request, int status);
}
