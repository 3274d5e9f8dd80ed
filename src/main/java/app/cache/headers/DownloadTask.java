/*
 * Holds one download's source, target, progress and status, as public fields that its users read
 * and write directly. Status, status code, byte counts and segment count are volatile, so a write
 * on one thread is seen on another. The id is not stored here: each time it is asked for, the
 * engine works it out from the task. getKey returns that same id.
 */
package app.cache.headers;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.api.DownloadEngine;
import app.download.ipc.DownloadEventListener;

/**
 * One download: where it comes from, where it is written, how far it got and its status
 * (FAILED -1, PAUSED -2, CANCELED -4, PREPARE 1, STARTED 2, RUNNING 3, SUCCESSFUL 4).
 */
public class DownloadTask {
    public static final int FAILED = -1;
    public static final int PAUSED = -2;
    public static final int CANCELED = -4;
    public static final int PREPARE = 1;
    public static final int STARTED = 2;
    public static final int RUNNING = 3;
    public static final int SUCCESSFUL = 4;

    public String url;
    public String name;
    public String savePath;
    public boolean multiProcess;
    public boolean retryEnabled;
    public boolean persistent;
    /**
     * A copy-on-write list lets one thread walk the listeners while another adds one, without a
     * ConcurrentModificationException.
     */
    public final List<DownloadEventListener> listeners = new CopyOnWriteArrayList<>();
    public volatile int status;
    public volatile int statusCode;
    public volatile long curBytes;
    /**
     * Starts at -1, not 0, so a progress shown as curBytes over totalBytes needs a check for that
     * value first.
     */
    public volatile long totalBytes = -1;
    public volatile int segmentCount = 1;

    public int getDownloadId() {
        return DownloadEngine.getKeyValueFromConfig(this);
    }

    /** The key that the event handlers are registered under. */
    public int getKey() {
        return getDownloadId();
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return name;
    }

    /** The folder the file is written to. */
    public String getFilePath() {
        return savePath;
    }

    public File getTargetFile() {
        // The file is the folder joined with the name; for example, /data/dl and a.jpg give
        // /data/dl/a.jpg. A null name throws a NullPointerException.
        return new File(savePath, name);
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public boolean isFinished() {
        // Counts only the three end states. PAUSED (-2), PREPARE, STARTED and RUNNING all leave
        // the task unfinished.
        return status == SUCCESSFUL || status == FAILED || status == CANCELED;
    }
}
