package app.download.ipc;

import app.sdk.download.core.downloader.listener.SyncStatusListener;

/**
 * A callback registered with the downloader, told when the task store has synced.
 */
public interface DownloadSettings extends SyncStatusListener {
}
