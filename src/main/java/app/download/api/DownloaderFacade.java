/*
 * Public entry point for download control: most methods forward a task id, URL, name or listener
 * straight to the DownloadDispatcher singleton or to DownloadEngine's static state, so the facade
 * itself keeps only two directory paths. createDownloader forces the DownloaderManager singleton,
 * and with it the engine's application context, into existence before it hands out a new
 * DownloadRequest. The directory getters resolve the stored paths through ensureDirectory, which
 * creates missing directories on demand.
 */
package app.download.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import app.download.constants.DownloadCallback;
import app.download.ipc.DownloadChunkInfo;
import app.download.ipc.DownloadInfoHolder;
import app.download.ipc.DownloadSettings;
import app.download.ipc.DownloadStatusInfo;
import app.cache.headers.DownloadRequest;
import app.cache.headers.DownloadTask;
import app.download.utils.DownloadUtils;

public class DownloaderFacade {
    /**
     * Target for getDownloadDir; setDownloadDir only overwrites it with a non-empty path, so a
     * blank argument leaves the previous value in place.
     */
    public String downloadDir;
    /**
     * Resolved by getCacheDir without permission to replace a plain file, so a regular file at
     * this path makes getCacheDir return null.
     */
    public String cacheDir;

    /**
     * Called for its side effect: the first call builds the DownloaderManager singleton and hands
     * the context to DownloadEngine. Later calls only return a new DownloadRequest.
     */
    public static DownloadRequest createDownloader(Context context) {
        DownloaderManager.getInstance(context);
        return new DownloadRequest();
    }

    @Deprecated
    public void startTask(int id) {
        DownloadDispatcher.getInstance().submitTask(id, null, DownloadCallback.MAIN, true);
    }

    @Deprecated
    public void submitTaskWithFlag(int id, DownloadStatusInfo info, boolean status) {
        // A null status info makes the call a silent no-op, so it never reaches the dispatcher.
        if(info == null) {
            return;
        }

        DownloadDispatcher.getInstance().submitTaskWithFlags(id, info, DownloadCallback.MAIN, true, status);
    }

    public void cancelTask(int id) {
        // Cancels with keep set to true; call cancelTaskKeepFiles directly to pass false.
        this.cancelTaskKeepFiles(id, true);
    }

    public void cancelTaskKeepFiles(int taskId, boolean keep) {
        DownloadDispatcher.getInstance().updateState(taskId, keep);
    }

    public void restartTask(int id) {
        DownloadDispatcher.getInstance().restartTask(id);
    }

    public void pauseTask(int id) {
        DownloadDispatcher.getInstance().setTaskPaused(id, true);
    }

    public void clearAll() {
        DownloadDispatcher.getInstance().clearAll();
    }

    public DownloadTask getDownloadInfo(int id) {
        return DownloadDispatcher.getInstance().getTaskById(id);
    }

    public int getStatus(int downLoadId) {
        return DownloadDispatcher.getInstance().getTaskState(downLoadId);
    }

    public DownloadChunkInfo getChunkInfo(int id) {
        return DownloadDispatcher.getInstance().getChunkInfo(id);
    }

    public DownloadInfoHolder getTaskHandler(int handlerId) {
        return DownloadDispatcher.getInstance().getTaskInfo(handlerId);
    }

    public boolean isDownloadingSafe(int taskId) {
        // When the DownloadUtils flag check passes, the dispatcher query runs under this facade's
        // monitor. This serializes it against other callers synchronized on the same instance.
        // Otherwise the query runs unlocked.
        if(DownloadUtils.isFlagEnabled(0x400000)) {
            synchronized(this) {
                return DownloadDispatcher.getInstance().isDownloading(taskId);
            }
        }

        return DownloadDispatcher.getInstance().isDownloading(taskId);
    }

    public boolean isDownloading(int taskId) {
        // Unlike isDownloadingSafe, this asks the dispatcher whether it holds the task (hasTask),
        // not whether the task is downloading.
        return DownloadDispatcher.getInstance().hasTask(taskId);
    }

    public List<DownloadTask> getDownloadInfosByUrl(String url) {
        return DownloadDispatcher.getInstance().findInfosByUrl(url);
    }

    public DownloadTask getDownloadInfoByUrlAndPath(String url, String path) {
        return DownloadDispatcher.getInstance().getTaskByKey(url, path);
    }

    public List<DownloadTask> getDownloadInfosByName(String name) {
        return DownloadDispatcher.getInstance().queryInfosByName(name);
    }

    public boolean isTaskActive(int id) {
        return DownloadDispatcher.getInstance().getHandlerById(id).isActive();
    }

    public boolean checkDownloadInfo(DownloadTask task) {
        return DownloadDispatcher.getInstance().addTask(task);
    }

    public void deleteTask(int id) {
        DownloadDispatcher.getInstance().deleteTask(id);
    }

    public void retryTask(int id) {
        DownloadDispatcher.getInstance().retryTask(id);
    }

    @Deprecated
    public void submitTask(int taskId, DownloadStatusInfo info) {
        // A null info returns before anything is enqueued.
        if(info == null) {
            return;
        }

        DownloadDispatcher.getInstance().enqueueTask(taskId, info, DownloadCallback.MAIN, true);
    }

    public void addEventListener(GlobalEventListener listener) {
        // The listener is stored in DownloadEngine's static slot, so all facade instances share it
        // and getEventDispatcher reads it back.
        DownloadEngine.setDownloadDispatcher(listener);
    }

    public void registerCallback(DownloadSettings settings) {
        DownloadDispatcher.getInstance().registerService(settings);
    }

    public GlobalEventListener getEventDispatcher() {
        return DownloadEngine.getDownloadDispatcher();
    }

    public File getCacheDir() {
        // Example: if cacheDir names an existing regular file, ensureDirectory is told not to
        // replace it and returns null. getDownloadDir in the same situation deletes the file and
        // creates a directory.
        return this.ensureDirectory(this.cacheDir, false);
    }

    public File getDownloadDir() {
        return this.ensureDirectory(this.downloadDir, true);
    }

    public void setDownloadDir(String path) {
        if(!TextUtils.isEmpty(path)) {
            this.downloadDir = path;
        }
    }

    public void pauseTasks(List<String> urls) {
        DownloadDispatcher.getInstance().addUrls(urls);
    }

    public List<DownloadTask> findInfosByName(String name) {
        return DownloadDispatcher.getInstance().findInfosByName(name);
    }

    public void removeUrls(List<String> urls) {
        DownloadDispatcher.getInstance().removeUrls(urls);
    }

    public List<DownloadTask> findDownloadInfos(String name) {
        return DownloadDispatcher.getInstance().query(name);
    }

    // Returns the directory at the path, creating it; an existing plain file is replaced only when allowed
    public final File ensureDirectory(String path, boolean replaceFile) {
        File dir = null;
        // A null or empty path returns null before any File is built.
        if(TextUtils.isEmpty(path)) {
            return null;
        }

        try {
            dir = new File(path);
            // An existing directory is returned as is, without calling mkdirs.
            if(dir.exists()) {
                if(dir.isDirectory()) {
                    return dir;
                }

                if(!replaceFile) {
                    return null;
                }

                // Only reached when replaceFile is true; the plain file is removed so that mkdirs
                // can create a directory at the same path.
                dir.delete();
            }

            // mkdirs also creates missing parent directories; its boolean result is not checked.
            dir.mkdirs();
        }
        catch(Throwable ignored) {
        }

        // The File is returned whether or not creation succeeded. Null comes only from the early
        // returns, or if new File itself threw.
        return dir;
    }
}
