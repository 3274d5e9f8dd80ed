package app.sdk.download.core.downloader.listener;

/**
 * Told when the task store starts and finishes syncing.
 */
public interface SyncStatusListener {
    void onSyncStart();

    void onSyncSuccess();
}
