/*
 * Collects a download's settings into one DownloadTask through chained setters, each of which
 * returns the same request. download() then hands the whole request to the dispatcher. Only after
 * that does it read the id, which the task works out from its own fields.
 */
package app.cache.headers;

import app.download.api.DownloadDispatcher;
import app.download.ipc.DownloadEventListener;

/**
 * Builds a download (url, file name, folder, listener) and starts it through the dispatcher.
 */
public class DownloadRequest {
    private final DownloadTask task = new DownloadTask();
    private boolean delayed;
    private boolean restartFlag;

    public DownloadRequest url(String url) {
        task.url = url;
        return this;
    }

    public DownloadRequest name(String name) {
        task.name = name;
        return this;
    }

    public DownloadRequest savePath(String savePath) {
        task.savePath = savePath;
        return this;
    }

    public DownloadRequest listener(DownloadEventListener listener) {
        // Listeners add up rather than replace one another: calling listener twice registers both
        // in the task's list.
        task.listeners.add(listener);
        return this;
    }

    public DownloadRequest persistent(boolean persistent) {
        task.persistent = persistent;
        return this;
    }

    /** Starts the download and returns its id. */
    public int download() {
        DownloadDispatcher.getInstance().startTask(this);
        return task.getDownloadId();
    }

    public DownloadTask getTask() {
        return task;
    }

    public String getUrl() {
        return task.url;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public void setRestartFlag(boolean restartFlag) {
        this.restartFlag = restartFlag;
    }
}
