package app.download.ipc;

/**
 * The notification-side holder of a task's info.
 */
public class DownloadInfoHolder {
}
