/*
 * Gives every DownloadEventListener event an empty body, so a listener can extend this class and
 * override only the events it needs; calls to the rest have no effect.
 */
package app.download.ipc;

import app.cache.headers.DownloadTask;
import app.download.exception.DownloadException;

/**
 * Base of the download listeners: every event does nothing unless a subclass overrides it.
 */
public abstract class DownloadEventBase implements DownloadEventListener {
    @Override
    public void onTaskStarted(DownloadTask task) {
    }

    @Override
    public void onTaskResumed(DownloadTask task) {
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
    }

    @Override
    public void onTaskUpdate(DownloadTask task) {
    }

    @Override
    public void onTaskPaused(DownloadTask task) {
    }

    /**
     * Unless a subclass overrides this, failures are dropped without notice.
     */
    @Override
    public void onTaskFailed(DownloadTask task, DownloadException exception) {
    }

    @Override
    public void onTaskCompleted(DownloadTask task) {
    }
}
