/*
 * Declares, without implementation, what a download task handler offers over tasks keyed by an int
 * id. It covers starting a request and reading a task's state, status, chunk, config, info and
 * segments. It also covers pausing, restarting, retrying, cancelling, deleting and clearing tasks,
 * and finding them by URL or name. Handlers also register URL lists and report whether they are
 * active or available.
 */
package app.download.api;

import java.util.List;

import app.cache.headers.DownloadRequest;
import app.cache.headers.DownloadSegment;
import app.cache.headers.DownloadTask;
import app.download.constants.DownloadCallback;
import app.download.ipc.DownloadChunkInfo;
import app.download.ipc.DownloadConfigInfo;
import app.download.ipc.DownloadInfoHolder;
import app.download.ipc.DownloadStatusInfo;

/**
 * The download task handler of one process: runs, pauses, cancels and looks up its tasks by id.
 */
public interface CardHandler {
    void start(DownloadRequest request);

    DownloadTask getTask(int id);

    DownloadChunkInfo getChunkInfo(int id);

    DownloadConfigInfo getConfig(int id);

    DownloadInfoHolder getDownloadInfo(int id);

    int getState(int id);

    boolean canDownload(int id);

    boolean hasTask(int id);

    boolean isDownloading(int id);

    boolean isActive();

    boolean isAvailable();

    int getStatus(int id);

    void onStatusChanged(int id, boolean isMulti);

    void setTaskPaused(int id, boolean paused);

    void restartTask(int id);

    void retryTask(int id);

    /** Cancels the task; its file stays when keep is set. */
    void updateState(int id, boolean keep);

    void deleteTask(int id);

    void pauseAll();

    void clearAll();

    void sendMessage(int what, int id);

    /**
     * The listener argument in this method and the two after it is a DownloadCallback, whose only
     * value is MAIN.
     */
    void submitTask(int id, int hash, DownloadStatusInfo info, DownloadCallback listener, boolean isQueue);

    void enqueueTask(int id, int hash, DownloadStatusInfo info, DownloadCallback listener, boolean isQueue);

    void submitTaskWithFlags(int id, int hash, DownloadStatusInfo info, DownloadCallback listener, boolean forceValid, boolean finishTask);

    boolean addTask(DownloadTask task);

    void insertTask(DownloadTask task);

    List<DownloadSegment> getSegments(int id);

    /**
     * The whole segment list for the id is passed in one call.
     */
    void replaceSegments(int id, List<DownloadSegment> segments);

    List<DownloadTask> query(String url);

    List<DownloadTask> findByUrl(String url);

    List<DownloadTask> findByName(String name);

    List<DownloadTask> queryByName(String name);

    void addUrls(List<String> urls);

    void removeUrls(List<String> urls);

    void initComponentManager();
}
