/*
 * Routes download operations to one of two handlers from DownloadHandlerFactory: the one returned
 * for true, used here as the multi-process handler, and the one returned for false. Most per-id
 * calls pick a handler through getHandlerById, which asks getStatus where the id's data lives.
 * Query calls ask both handlers and merge or join the results, and addUrls, removeUrls and
 * clearAll call both. startTask goes through dispatchRequest, which may move a task's record and
 * segments between the two handlers before recording the chosen side in downloadFlags. The
 * singleton holds that flag map, a main-thread Handler for delayed starts and a listener list.
 */
package app.download.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cache.headers.DownloadRequest;
import app.cache.headers.DownloadSegment;
import app.cache.headers.DownloadTask;
import app.download.ipc.CompletionListener;
import app.download.ipc.DownloadChunkInfo;
import app.download.ipc.DownloadConfigInfo;
import app.download.ipc.DownloadInfoHolder;
import app.download.ipc.DownloadSettings;
import app.download.ipc.DownloadStatusInfo;
import app.download.constants.DownloadCallback;
import app.sdk.download.core.downloader.impls.DownloadHandlerFactory;
import app.download.utils.DownloadEnvironment;
import app.download.utils.DownloadUtils;
import app.sdk.core.download.engine.monitor.DownloadLogger;
import app.download.exception.DownloadException;

public class DownloadDispatcher {

    /**
     * Maps a download id to true when it was last dispatched to the multi-process handler and
     * false otherwise. It is written by setFlag and read by getStoredFlag, and both lock the
     * dispatcher.
     */
    public volatile SparseArray<Boolean> downloadFlags = new SparseArray<>();
    /**
     * Bound to the main looper, so delayed starts posted by startTask run on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * releaseListeners walks this list while holding the list's own monitor, so any code that
     * changes it should take the same lock.
     */
    public volatile List<CompletionListener> listeners = new ArrayList<>();
    public static volatile DownloadDispatcher instance;

    public static DownloadDispatcher getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the synchronized block.
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Like the other per-id getters below, this returns null when the factory gives no handler for
     * the chosen side.
     */
    public DownloadChunkInfo getChunkInfo(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? null : handler.getChunkInfo(downloadId);
    }

    public DownloadConfigInfo getConfigInfo(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? null : handler.getConfig(downloadId);
    }

    /**
     * For example, status 1 in the main process gives getHandler(true), while status 0 or -1 gives
     * getHandler(false). Status 1 inside the sub-process also gives false. The factory may return
     * null, so every caller checks for it.
     */
    public CardHandler getHandlerById(int id) {
        int status = this.getStatus(id);
        boolean useMulti = status == 1 && !DownloadEnvironment.isSubProcess();
        return DownloadHandlerFactory.getHandler(useMulti);
    }

    public boolean canDownload(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? false : handler.canDownload(downloadId);
    }

    public void deleteTask(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        if (handler != null) {
            handler.deleteTask(downloadId);
        }
    }

    /**
     * Derives the id from url and extraTag first, then reads the task through the handler chosen
     * for that id.
     */
    public DownloadTask getTaskByKey(String url, String extraTag) {
        int downloadId = this.getDownloadId(url, extraTag);
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? null : handler.getTask(downloadId);
    }

    public DownloadTask getTaskById(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? null : handler.getTask(downloadId);
    }

    public int getDownloadId(String url, String extraTag) {
        return DownloadEngine.getKeyValueInt(url, extraTag);
    }

    public int getStatus(int downloadId) {
        // -1 means no location is known, so getHandlerById falls back to the non-multi handler and
        // dispatchRequest skips migration.
        if (!DownloadEngine.isMultiProcessSupported()) {
            return -1;
        }
        // Outside the sub-process, when the multi-process handler is available, it answers for the
        // id. Otherwise the local flag map is used, which gives -1 for ids never dispatched here.
        return !DownloadEnvironment.isSubProcess() && DownloadHandlerFactory.getHandler(true).isAvailable() ? DownloadHandlerFactory.getHandler(true).getStatus(downloadId) : this.getStoredFlag(downloadId);
    }

    // -1 when nothing is stored, 1 for the multi-process handler, 0 otherwise
    public synchronized int getStoredFlag(int downloadId) {
        return this.downloadFlags.get(downloadId) == null ? -1 : (this.downloadFlags.get(downloadId) ? 1 : 0);
    }

    public int getTaskState(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        // 0 is returned when there is no handler, so callers cannot tell that case from a real
        // state of 0.
        return handler == null ?  0 : handler.getState(downloadId);
    }

    public DownloadInfoHolder getTaskInfo(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? null : handler.getDownloadInfo(downloadId);
    }

    public boolean hasTask(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? false : handler.hasTask(downloadId);
    }

    public boolean isDownloading(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        return handler == null ? false : handler.isDownloading(downloadId);
    }

    public void pauseTask(int downloadId) {
        if (downloadId != 0) {
            // Only this id is paused, by the handler that holds it. An id of 0 does nothing.
            CardHandler handler = this.getHandlerById(downloadId);
            if (handler != null) {
                handler.setTaskPaused(downloadId, true);
            }
        }
    }

    public List<DownloadTask> query(String url) {
        // A fresh array on each call keeps merge state from leaking between calls.
        SparseArray array = new SparseArray();
        CardHandler mainHandler = DownloadHandlerFactory.getHandler(false);
        List mainTasks = mainHandler == null ? null : mainHandler.query(url);
        CardHandler multiHandler = DownloadHandlerFactory.getHandler(true);
        List multiTasks = multiHandler == null ? null : multiHandler.query(url);
        // Tasks from the non-multi handler come first, so they win when both handlers return the
        // same download id.
        return this.mergeTaskLists(mainTasks, multiTasks, array);
    }

    public void registerService(DownloadSettings settings) {
        DownloadEngine.addStatusListener(settings);
    }


    public void retryTask(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        if (handler != null) {
            handler.retryTask(downloadId);
        }
    }

    /**
     * Unlike pauseTask, this passes an id of 0 through, and isPaused false resumes the task.
     */
    public void setTaskPaused(int downloadId, boolean isPaused) {
        CardHandler handler = this.getHandlerById(downloadId);
        if (handler != null) {
            handler.setTaskPaused(downloadId, isPaused);
        }
    }

    public void submitTask(int downloadId, DownloadStatusInfo info, DownloadCallback listener, boolean isQueue) {
        CardHandler handler = this.getHandlerById(downloadId);
        if (handler != null) {
            // The second argument is the hash code of info, or 0 when info is null.
            handler.submitTask(downloadId, info == null ? 0 : info.hashCode(), info, listener, isQueue);
        }
    }

    public void enqueueTask(int downloadId, DownloadStatusInfo info, DownloadCallback listener, boolean isQueue) {
        CardHandler handler = this.getHandlerById(downloadId);
        if (handler != null) {
            // Unlike submitTask, info must not be null here, since its hashCode is taken
            // unconditionally.
            handler.enqueueTask(downloadId, info.hashCode(), info, listener, isQueue);
        }
    }

    /**
     * In the main process, both handlers are updated. The isFlagEnabled check only decides which one
     * goes first.
     */
    public void updateState(int downloadId, boolean hasHandle) {
        if (DownloadEnvironment.isMainProcess()) {
            if (DownloadUtils.isFlagEnabled(8388608)) {
                CardHandler handler = DownloadHandlerFactory.getHandler(true);
                if (handler != null) {
                    handler.updateState(downloadId, hasHandle);
                }

                handler = DownloadHandlerFactory.getHandler(false);
                if (handler != null) {
                    handler.updateState(downloadId, hasHandle);
                }
            } else {
                CardHandler handler = DownloadHandlerFactory.getHandler(false);
                if (handler != null) {
                    handler.updateState(downloadId, hasHandle);
                }

                handler = DownloadHandlerFactory.getHandler(true);
                if (handler != null) {
                    handler.updateState(downloadId, hasHandle);
                }
            }
        } else {
            // Outside the main process only the handler chosen for the id is updated. Message code
            // 2 with the id is then sent through the multi-process handler.
            CardHandler handler = this.getHandlerById(downloadId);
            if (handler != null) {
                handler.updateState(downloadId, hasHandle);
            }

            handler = DownloadHandlerFactory.getHandler(true);
            handler.sendMessage(2, downloadId);
        }
    }

    public void addUrls(List<String> urls) {
        // Both handlers get the same list, the non-multi handler first; a side with no handler is
        // skipped.
        CardHandler handler = DownloadHandlerFactory.getHandler(false);
        if (handler != null) {
            handler.addUrls(urls);
        }

        handler = DownloadHandlerFactory.getHandler(true);
        if (handler != null) {
            handler.addUrls(urls);
        }
    }

    public void removeUrls(List<String> urls) {
        CardHandler handler = DownloadHandlerFactory.getHandler(false);
        if (handler != null) {
            handler.removeUrls(urls);
        }

        handler = DownloadHandlerFactory.getHandler(true);
        if (handler != null) {
            handler.removeUrls(urls);
        }
    }

    public boolean addTask(DownloadTask task) {
        // A null task returns false without any handler lookup. Otherwise the handler is chosen
        // from the task's own download id.
        if (task == null) {
            return false;
        } else {
            CardHandler handler = this.getHandlerById(task.getDownloadId());
            return handler == null ? false : handler.addTask(task);
        }
    }

    public void releaseListeners() {
        synchronized (this.listeners) {
            // Calls onComplete on each non-null listener in list order. Listeners stay in the list
            // afterwards.
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                CompletionListener listener = (CompletionListener) iterator.next();
                if (listener != null) {
                    listener.onComplete();
                }
            }

        }
    }

    public void clearAll() {
        // Clears the non-multi handler and then the multi-process handler, regardless of where any
        // id is flagged.
        CardHandler handler = DownloadHandlerFactory.getHandler(false);
        if (handler != null) {
            handler.clearAll();
        }

        handler = DownloadHandlerFactory.getHandler(true);
        if (handler != null) {
            handler.clearAll();
        }

    }

    public void restartTask(int downloadId) {
        CardHandler handler = this.getHandlerById(downloadId);
        if (handler != null) {
            handler.restartTask(downloadId);
        }

    }

    public List<DownloadTask> findInfosByName(String name) {
        SparseArray array = new SparseArray();
        CardHandler mainHandler = DownloadHandlerFactory.getHandler(false);
        // Same two-handler merge as query, built from findByName results.
        List mainTasks = mainHandler == null ? null : mainHandler.findByName(name);
        CardHandler multiHandler = DownloadHandlerFactory.getHandler(true);
        List multiTasks = multiHandler == null ? null : multiHandler.findByName(name);
        return this.mergeTaskLists(mainTasks, multiTasks, array);
    }

    public List<DownloadTask> findInfosByUrl(String url) {
        SparseArray array = new SparseArray();
        CardHandler mainHandler = DownloadHandlerFactory.getHandler(false);
        // Same two-handler merge as query, built from findByUrl results.
        List mainTasks = mainHandler == null ? null : mainHandler.findByUrl(url);
        CardHandler multiHandler = DownloadHandlerFactory.getHandler(true);
        List multiTasks = multiHandler == null ? null : multiHandler.findByUrl(url);
        return this.mergeTaskLists(mainTasks, multiTasks, array);
    }

    // Keeps the first task seen for each download id
    public final List<DownloadTask> mergeTaskLists(List<DownloadTask> list1, List<DownloadTask> list2, SparseArray<DownloadTask> array) {
        List<DownloadTask> result = new ArrayList();
        if (list1 != null) {
            Iterator firstIterator = list1.iterator();

            while (firstIterator.hasNext()) {
                DownloadTask task = (DownloadTask) firstIterator.next();
                // Null tasks are skipped, and list1 is read fully before list2, so list1's task
                // wins on a shared id.
                if (task != null && array.get(task.getDownloadId()) == null) {
                    array.put(task.getDownloadId(), task);
                }
            }
        }

        if (list2 != null) {
            Iterator secondIterator = list2.iterator();

            while (secondIterator.hasNext()) {
                DownloadTask task = (DownloadTask) secondIterator.next();
                if (task != null && array.get(task.getDownloadId()) == null) {
                    array.put(task.getDownloadId(), task);
                }
            }
        }

        // SparseArray keeps its keys in ascending order, so the result is sorted by download id,
        // not by input order. Example: list1 [A id 7], list2 [B id 7, C id 3] gives [C, A].
        for (int i = 0; i < array.size(); ++i) {
            result.add(array.get(array.keyAt(i)));
        }

        return result;
    }

    public List<DownloadTask> queryInfosByName(String name) {
        CardHandler mainHandler = DownloadHandlerFactory.getHandler(false);
        List mainTasks = mainHandler.queryByName(name);
        CardHandler multiHandler = DownloadHandlerFactory.getHandler(true);
        List multiTasks = multiHandler.queryByName(name);
        // Unlike findInfosByName, this joins the lists without removing duplicate ids. It returns
        // null only when both handlers return null, and if only one is null the other list is
        // returned as is.
        if (mainTasks == null && multiTasks == null) {
            return null;
        } else if (mainTasks != null && multiTasks != null) {
            ArrayList result = new ArrayList(mainTasks);
            result.addAll(multiTasks);
            return result;
        } else {
            return mainTasks == null ? multiTasks : mainTasks;
        }
    }

    public final CardHandler dispatchRequest(DownloadRequest request) {
        // A null request or a request without a task yields null, which startTask logs as error
        // 1003.
        if (request == null) {
            return null;
        } else {
            DownloadTask task = request.getTask();
            if (task == null) {
                return null;
            } else {  // 获取配置的是否多进程标志
                boolean checkMulti = task.isMultiProcess();
                // Any process other than the main one, the sub-process included, is forced onto
                // the multi-process handler whatever the task asks for.
                if (DownloadEnvironment.isSubProcess() || !DownloadEnvironment.isMainProcess()) {
                    checkMulti = true;
                }

                // 内存、数据库所在进程标志
                int storedIn = this.getStatus(task.getDownloadId());
                // Migration runs only when a location is known (0 or 1) and differs from the
                // target. Example: storedIn 1 with checkMulti false in the main process copies the
                // task from the multi-process side to the non-multi side.
                if (storedIn >= 0 && storedIn != (checkMulti ? 1 : 0)) {
                    try {
                        List list;
                        // Stored on the multi-process side but now targeted locally. In the main
                        // process the task, and its segments when it has more than one, are copied
                        // to the non-multi handler and then deleted from the multi-process
                        // handler, so one copy remains.
                        if (storedIn == 1) {
                            if (DownloadEnvironment.isMainProcess()) {
                                DownloadTask downFromMulti = DownloadHandlerFactory.getHandler(true).getTask(task.getDownloadId());
                                if (downFromMulti != null) {
                                    DownloadHandlerFactory.getHandler(false).insertTask(downFromMulti);
                                }

                                if (downFromMulti.getSegmentCount() > 1) {
                                    list = DownloadHandlerFactory.getHandler(true).getSegments(task.getDownloadId());
                                    if (list != null) {
                                        List<DownloadSegment> segments = DownloadEnvironment.copySegments(list);
                                        DownloadHandlerFactory.getHandler(false).replaceSegments(task.getDownloadId(), segments);
                                    }
                                }
                                DownloadHandlerFactory.getHandler(true).deleteTask(task.getDownloadId());
                            }
                        } else if (!DownloadEnvironment.isMainProcess()) {
                            request.setRestartFlag(true);
                            DownloadHandlerFactory.getHandler(true).sendMessage(1, task.getDownloadId());
                        } else {
                            // In the main process the copy runs the other way. The task and all
                            // its segments go to the multi-process handler, and then the local
                            // record is deleted.
                            DownloadTask downFromLocal = DownloadHandlerFactory.getHandler(false).getTask(task.getDownloadId());
                            if (downFromLocal != null) {
                                DownloadHandlerFactory.getHandler(true).insertTask(downFromLocal);
                            }
                            list = DownloadHandlerFactory.getHandler(false).getSegments(task.getDownloadId());
                            if (list != null) {
                                List segments = DownloadEnvironment.copySegments(list);
                                DownloadHandlerFactory.getHandler(true).replaceSegments(task.getDownloadId(), segments);
                            }
                            DownloadHandlerFactory.getHandler(false).deleteTask(task.getDownloadId());
                        }
                    } catch (Throwable e) {

                    }
                }

                // The chosen side is recorded even when no migration ran, so later getStoredFlag
                // reads route this id the same way.
                this.notifyDownloadService(task.getDownloadId(), checkMulti);
                return DownloadHandlerFactory.getHandler(checkMulti ? true : false);
            }
        }
    }

    public void notifyDownloadService(int downloadId, boolean isMulti) {
        // The flag is stored before anything else, so getStoredFlag already reflects the choice
        // when the service or handler reacts.
        this.setFlag(downloadId, isMulti);
        Intent intent;
        // Outside the sub-process, when the multi-process handler is available, it is told the id
        // and the chosen side.
        if (DownloadEngine.isMultiProcessSupported() && !DownloadEnvironment.isSubProcess() && DownloadHandlerFactory.getHandler(true).isAvailable()) {
            DownloadHandlerFactory.getHandler(true).onStatusChanged(downloadId, isMulti);
        }

        // The service is started only from a process that is neither the main nor the sub-process,
        // and only while the multi-process side has not started. The id travels in the
        // extra_download_id extra.
        if (!DownloadEngine.isMultiProcessStarted() && !DownloadEnvironment.isSubProcess() && !DownloadEnvironment.isMainProcess()) {
            try {
                intent = new Intent(DownloadEngine.getAppContext(), DownloadHandleService.class);
                intent.setAction("com.ss.android.downloader.action.PROCESS_NOTIFY");
                intent.putExtra("extra_download_id", downloadId);
                DownloadEngine.getAppContext().startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A later call for the same id overwrites the earlier flag. Locking the dispatcher pairs this
     * with getStoredFlag.
     */
    public synchronized void setFlag(int downloadId, boolean isMultiProcess) {
        this.downloadFlags.put(downloadId, isMultiProcess);
    }

    public void submitTaskWithFlags(int downloadId, DownloadStatusInfo statusInfo, DownloadCallback listener, boolean forceValid, boolean currentFinishTask) {
        CardHandler handler = this.getHandlerById(downloadId);
        if (handler != null) {
            // statusInfo must not be null, since its hashCode is passed unconditionally.
            handler.submitTaskWithFlags(downloadId, statusInfo.hashCode(), statusInfo, listener, forceValid, currentFinishTask);
        }
    }

    public void startTask(final DownloadRequest request) {
        CardHandler handler = this.dispatchRequest(request);
        // A null handler comes from a null request, a missing task or a missing factory handler.
        // It is logged as error 1003 with the task's status code, or 0 when there is no task. A
        // null request is dropped without logging.
        if (handler == null) {
            if (request != null) {
                DownloadLogger.logError(request.getUrl(), request.getTask(), new DownloadException(1003, "tryDownload but getDownloadHandler failed"), request.getTask() != null ? request.getTask().getStatusCode() : 0);
            }

        } else {
            // Delayed requests start on the main thread 500 ms later through mainHandler. Other
            // requests start on the calling thread.
            if (request.isDelayed()) {
                this.mainHandler.postDelayed(new Runnable() {
                    public void run() {
                        handler.start(request);
                    }
                }, 500L);
            } else {
                handler.start(request);
            }
        }
    }
}
