/*
 * Keeps this process's download tasks by id and runs each one on the engine's task executor. start
 * or restartTask marks the id running; download then reads the existing file length, asks for the
 * rest with a Range header and streams the body into the file while telling the task's listeners.
 * Pause and cancel from other threads are written into task.status, which the copy loop checks
 * after every read. Tasks, segments, running ids, held URLs and location flags are shared and
 * guarded by the handler's own lock, and listener calls are made outside that lock.
 */
package app.download.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.headers.DownloadRequest;
import app.cache.headers.DownloadSegment;
import app.cache.headers.DownloadTask;
import app.cache.headers.ResponseHeaders;
import app.download.api.CardHandler;
import app.download.api.DownloadEngine;
import app.download.constants.DownloadCallback;
import app.download.exception.DownloadException;
import app.download.ipc.DownloadChunkInfo;
import app.download.ipc.DownloadConfigInfo;
import app.download.ipc.DownloadEventListener;
import app.download.ipc.DownloadInfoHolder;
import app.download.ipc.DownloadStatusInfo;
import app.download.utils.DownloadEnvironment;
import app.sdk.download.core.downloader.model.HttpHeader;
import app.sdk.download.core.downloader.network.NetworkResponse;

/**
 * The tasks of one process (this one, or DownloadHandleService's): each runs on the engine's task
 * pool, fetched through the engine's network libraries into its file, continuing from the bytes
 * already written with a Range request, and reports to its listeners.
 */
public class DownloadTaskHandler implements CardHandler {
    /**
     * When true, isAvailable also needs DownloadEngine.isMultiProcessStarted().
     */
    private final boolean multiProcess;
    /**
     * Every known task by download id, including finished, failed and canceled ones, until
     * deleteTask removes it.
     */
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();
    /**
     * Segment lists kept by id for handover; download itself never reads them.
     */
    private final SparseArray<List<DownloadSegment>> segments = new SparseArray<>();
    /**
     * 1 or 0 per id, as set by onStatusChanged.
     */
    private final SparseIntArray locations = new SparseIntArray();
    /**
     * Ids whose worker has been submitted and has not finished yet; an id is added before execute
     * and removed in the worker's finally.
     */
    private final Set<Integer> running = new HashSet<>();
    /**
     * URLs held by addUrls: run refuses to start their tasks until removeUrls lifts the hold.
     */
    private final Set<String> pausedUrls = new HashSet<>();

    public DownloadTaskHandler(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    @Override
    public void start(DownloadRequest request) {
        DownloadTask task = request.getTask();
        int id = task.getDownloadId();
        synchronized (this) {
            DownloadTask known = tasks.get(id);
            // A second start for a task that is already downloading only merges the new listeners
            // into the live task and does not submit another worker.
            if (known != null && running.contains(id)) {
                known.listeners.addAll(task.listeners);
                return;
            }
            // Otherwise the request's task replaces any stored task with the same id, for example
            // a failed one, and resumes from the file's current length.
            tasks.put(id, task);
        }
        task.status = DownloadTask.PREPARE;
        for (DownloadEventListener listener : task.listeners) {
            listener.onTaskStarted(task);
        }
        run(task);
    }

    private void run(DownloadTask task) {
        int id = task.getDownloadId();
        synchronized (this) {
            // A held URL leaves the task PAUSED with no worker and no onTaskPaused call.
            if (pausedUrls.contains(task.url)) {
                task.status = DownloadTask.PAUSED;
                return;
            }
            // Added under the lock before submitting, so a concurrent start or restartTask sees
            // the task as running and does not submit a second worker.
            running.add(id);
        }
        DownloadEngine.getTaskExecutor().execute(() -> {
            try {
                download(task);
            } finally {
                // Removed however download ends, so canDownload and restartTask accept the id
                // again.
                synchronized (DownloadTaskHandler.this) {
                    running.remove(id);
                }
            }
        });
    }

    private void download(DownloadTask task) {
        NetworkResponse response = null;
        try {
            File file = task.getTargetFile();
            file.getParentFile().mkdirs();
            // The bytes already in the file decide where to resume; a missing file starts at 0.
            long offset = file.exists() ? file.length() : 0;
            List<HttpHeader> headers = new ArrayList<>();
            if (offset > 0) {
                // An open-ended range: for example, offset 1000 sends bytes=1000-.
                headers.add(new HttpHeader("Range", "bytes=" + offset + "-"));
            }
            response = DownloadEngine.downloadWithNetLibs(true, 0, task.url, null, headers, 0, false, task);
            ResponseHeaders responseHeaders = new ResponseHeaders(task.url, response);
            task.statusCode = responseHeaders.statusCode;
            // Only 200 and 206 are accepted; any other status fails the task with error 1004.
            if (task.statusCode != 200 && task.statusCode != 206) {
                throw new DownloadException(1004, "HTTP status " + task.statusCode);
            }
            // Resumes only when the server answered 206 and ResponseHeaders reports range support.
            // A 200 means the full body is coming, so writing restarts at 0.
            boolean resumed = task.statusCode == 206 && responseHeaders.acceptsRanges();
            if (!resumed) {
                offset = 0;
            }
            String length = response.getHeader("Content-Length");
            // For a resumed download the total comes from ResponseHeaders; otherwise it comes from
            // Content-Length, or is -1 when that header is absent. A non-numeric Content-Length
            // throws and ends as a failure with code 1000.
            task.totalBytes = resumed ? responseHeaders.getTotalLength() : (length == null ? -1 : Long.parseLong(length));
            // Progress starts at the resumed offset, for example 1000 of a 5000-byte total.
            task.curBytes = offset;
            task.status = DownloadTask.STARTED;
            for (DownloadEventListener listener : task.listeners) {
                listener.onTaskUpdate(task);
            }
            byte[] buffer = new byte[DownloadEngine.getBufferSize()];
            try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = response.getInputStream()) {
                // On a 200 this cuts the old bytes away (setLength(0)). On a 206 the length is
                // unchanged, and the seek places new bytes right after the existing ones.
                out.setLength(offset);
                out.seek(offset);
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Pause and cancel are seen after a read and before its write, so that chunk
                    // is dropped and the file ends at the last written byte, which a later resume
                    // asks for again. The method then returns with no completion or failure event.
                    if (task.status == DownloadTask.PAUSED || task.status == DownloadTask.CANCELED) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    task.curBytes += n;
                    // Each chunk moves the status to RUNNING and sends one onTaskChanged.
                    task.status = DownloadTask.RUNNING;
                    for (DownloadEventListener listener : task.listeners) {
                        listener.onTaskChanged(task);
                    }
                }
            }
            // Reached only when the stream hit end of input without a pause or cancel.
            task.status = DownloadTask.SUCCESSFUL;
            for (DownloadEventListener listener : task.listeners) {
                listener.onTaskCompleted(task);
            }
        } catch (Exception e) {
            // An error that follows a pause or cancel, such as a stream closed underneath, is not
            // reported.
            if (task.status == DownloadTask.PAUSED || task.status == DownloadTask.CANCELED) {
                return;
            }
            task.status = DownloadTask.FAILED;
            // Other errors are wrapped with code 1000; a DownloadException keeps its own code,
            // such as 1004.
            DownloadException error = e instanceof DownloadException ? (DownloadException) e : new DownloadException(1000, e);
            for (DownloadEventListener listener : task.listeners) {
                listener.onTaskFailed(task, error);
            }
        } finally {
            if (response != null) {
                // Closed in every outcome, including pause, cancel and failure.
                response.close();
            }
        }
    }

    @Override
    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    @Override
    public DownloadChunkInfo getChunkInfo(int id) {
        DownloadTask task = getTask(id);
        // Null for an unknown id; otherwise the chunk count is the task's segment count.
        return task == null ? null : new DownloadChunkInfo(task.getSegmentCount());
    }

    /** No task here carries its own settings. */
    @Override
    public DownloadConfigInfo getConfig(int id) {
        return null;
    }

    /** No notification holder is kept here. */
    @Override
    public DownloadInfoHolder getDownloadInfo(int id) {
        return null;
    }

    @Override
    public int getState(int id) {
        DownloadTask task = getTask(id);
        // 0 for an unknown id, otherwise the task's own status.
        return task == null ? 0 : task.getStatus();
    }

    @Override
    public synchronized boolean canDownload(int id) {
        DownloadTask task = tasks.get(id);
        // True only for a known task that has no worker in flight and whose URL is not held by
        // addUrls.
        return task != null && !running.contains(id) && !pausedUrls.contains(task.url);
    }

    @Override
    public synchronized boolean hasTask(int id) {
        return tasks.get(id) != null;
    }

    @Override
    public synchronized boolean isDownloading(int id) {
        return running.contains(id);
    }

    @Override
    public synchronized boolean isActive() {
        // True while any worker is in flight.
        return !running.isEmpty();
    }

    /** The other process's handler is there once DownloadHandleService has been started. */
    @Override
    public boolean isAvailable() {
        return !multiProcess || DownloadEngine.isMultiProcessStarted();
    }

    /** Which handler holds the task: 1 the other process's, 0 this one's, -1 unknown. */
    @Override
    public synchronized int getStatus(int id) {
        return locations.get(id, -1);
    }

    @Override
    public synchronized void onStatusChanged(int id, boolean isMulti) {
        locations.put(id, isMulti ? 1 : 0);
    }

    @Override
    public void setTaskPaused(int id, boolean paused) {
        DownloadTask task = getTask(id);
        if (task == null) {
            return;
        }
        if (!paused) {
            // Unpausing is a restart and goes through restartTask's checks.
            restartTask(id);
            return;
        }
        // Finished and canceled tasks keep their status. Any other task, including one already
        // paused or failed, becomes PAUSED and its listeners are told again, and a running worker
        // stops at its next read.
        if (task.status != DownloadTask.SUCCESSFUL && task.status != DownloadTask.CANCELED) {
            task.status = DownloadTask.PAUSED;
            for (DownloadEventListener listener : task.listeners) {
                listener.onTaskPaused(task);
            }
        }
    }

    /** Resumes a paused, failed or canceled task from the bytes already written. */
    @Override
    public void restartTask(int id) {
        DownloadTask task = getTask(id);
        // A restart is skipped while the old worker is still in flight, for example right after a
        // pause before the loop has noticed it, and once the task has succeeded.
        if (task == null || isDownloading(id) || task.status == DownloadTask.SUCCESSFUL) {
            return;
        }
        // run may still turn this into PAUSED when the task's URL is held.
        task.status = DownloadTask.STARTED;
        for (DownloadEventListener listener : task.listeners) {
            listener.onTaskResumed(task);
        }
        run(task);
    }

    @Override
    public void retryTask(int id) {
        // Only failed tasks are retried; every other state is ignored.
        if (getState(id) == DownloadTask.FAILED) {
            restartTask(id);
        }
    }

    @Override
    public void updateState(int id, boolean keep) {
        DownloadTask task = getTask(id);
        if (task == null) {
            return;
        }
        // A running worker sees CANCELED at its next read and stops without reporting.
        task.status = DownloadTask.CANCELED;
        if (!keep) {
            // With keep false the partial file is removed, so a later start begins at 0.
            task.getTargetFile().delete();
        }
    }

    @Override
    public void deleteTask(int id) {
        // Cancels the task and deletes its file first, then forgets the task and its segments.
        updateState(id, false);
        synchronized (this) {
            tasks.remove(id);
            segments.remove(id);
        }
    }

    @Override
    public void pauseAll() {
        // Works on a copy of the running ids, so each setTaskPaused runs outside the lock.
        for (int id : runningIds()) {
            setTaskPaused(id, true);
        }
    }

    @Override
    public void clearAll() {
        // filter returns a copy, so deleting tasks during the loop leaves the iteration
        // unaffected.
        for (DownloadTask task : filter(null, null)) {
            deleteTask(task.getDownloadId());
        }
    }

    /** From the other process: 1 hands a task over (it stops here), 2 cancels it. */
    @Override
    public void sendMessage(int what, int id) {
        // Any value other than 2 pauses the task.
        if (what == 2) {
            updateState(id, true);
        } else {
            setTaskPaused(id, true);
        }
    }

    @Override
    public void submitTask(int id, int hash, DownloadStatusInfo info, DownloadCallback listener, boolean isQueue) {
        DownloadTask task = getTask(id);
        // The listener is added only once, and only to a known task; an unknown id is ignored.
        if (task != null && info != null && !task.listeners.contains(info)) {
            task.listeners.add(info);
        }
    }

    @Override
    public void enqueueTask(int id, int hash, DownloadStatusInfo info, DownloadCallback listener, boolean isQueue) {
        submitTask(id, hash, info, listener, isQueue);
    }

    @Override
    public void submitTaskWithFlags(int id, int hash, DownloadStatusInfo info, DownloadCallback listener, boolean forceValid, boolean finishTask) {
        submitTask(id, hash, info, listener, forceValid);
    }

    @Override
    public boolean addTask(DownloadTask task) {
        // Always returns true; a task with the same id is replaced.
        insertTask(task);
        return true;
    }

    @Override
    public synchronized void insertTask(DownloadTask task) {
        // Replaces any task with the same id without starting it or touching the running set.
        tasks.put(task.getDownloadId(), task);
    }

    @Override
    public synchronized List<DownloadSegment> getSegments(int id) {
        return segments.get(id);
    }

    @Override
    public synchronized void replaceSegments(int id, List<DownloadSegment> list) {
        // Replaces the id's whole list.
        segments.put(id, list);
    }

    @Override
    public List<DownloadTask> query(String url) {
        return filter(url, null);
    }

    @Override
    public List<DownloadTask> findByUrl(String url) {
        return filter(url, null);
    }

    @Override
    public List<DownloadTask> findByName(String name) {
        return filter(null, name);
    }

    @Override
    public List<DownloadTask> queryByName(String name) {
        return filter(null, name);
    }

    /** Pauses the tasks of these URLs and holds them until removeUrls. */
    @Override
    public void addUrls(List<String> urls) {
        synchronized (this) {
            // The URLs are held first, so run refuses them even for tasks started while the pauses
            // below are sent.
            pausedUrls.addAll(urls);
        }
        for (DownloadTask task : filter(null, null)) {
            // Exact string match against each listed URL.
            if (urls.contains(task.url)) {
                setTaskPaused(task.getDownloadId(), true);
            }
        }
    }

    @Override
    public synchronized void removeUrls(List<String> urls) {
        // Only lifts the hold; paused tasks stay paused until restartTask.
        pausedUrls.removeAll(urls);
    }

    @Override
    public void initComponentManager() {
        // Records the package and process names that DownloadEnvironment's process checks read.
        DownloadEnvironment.init(DownloadEngine.getAppContext());
    }

    private synchronized List<Integer> runningIds() {
        return new ArrayList<>(running);
    }

    // The tasks with this URL and name; a null one matches every task
    private synchronized List<DownloadTask> filter(String url, String name) {
        List<DownloadTask> result = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.valueAt(i);
            // Matches are exact and case-sensitive; for example, filter(url, null) returns every
            // task with that URL whatever its name.
            if ((url == null || url.equals(task.url)) && (name == null || name.equals(task.name))) {
                result.add(task);
            }
        }
        return result;
    }
}
