/*
 * Callback pair: an update that carries a DownloadException, and a finish signal.
 */
package app.download.ipc;

import app.download.exception.DownloadException;

public interface TaskCallback {
    void onTaskUpdate(DownloadException exception);

    void onFinish();
}
