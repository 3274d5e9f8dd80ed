package app.download.ipc;

import app.cache.headers.DownloadTask;
import app.download.exception.DownloadException;

/**
 * What a download reports while it runs.
 */
public interface DownloadEventListener {
    void onTaskStarted(DownloadTask task);

    void onTaskResumed(DownloadTask task);

    /** Progress: more bytes were written. */
    void onTaskChanged(DownloadTask task);

    /** The task's total length became known from the response. */
    void onTaskUpdate(DownloadTask task);

    void onTaskPaused(DownloadTask task);

    void onTaskFailed(DownloadTask task, DownloadException exception);

    void onTaskCompleted(DownloadTask task);
}
