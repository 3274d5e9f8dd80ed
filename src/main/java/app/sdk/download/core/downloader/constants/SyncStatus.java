package app.sdk.download.core.downloader.constants;

/**
 * Stages of the task store's sync.
 */
public enum SyncStatus {
    SYNC_START, SYNC_SUCCESS
}
