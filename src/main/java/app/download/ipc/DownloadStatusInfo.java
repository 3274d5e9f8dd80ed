package app.download.ipc;

/**
 * A listener submitted for a running task.
 */
public interface DownloadStatusInfo extends DownloadEventListener {
}
