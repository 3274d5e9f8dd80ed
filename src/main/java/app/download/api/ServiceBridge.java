/*
 * Extends ServiceLifecycle with one operation that hands tasks and their segment lists, each held
 * in an int-keyed SparseArray, together with a ServiceCallback.
 */
package app.download.api;

import android.util.SparseArray;

import java.util.List;

import app.download.impl.ServiceCallback;
import app.cache.headers.DownloadSegment;
import app.cache.headers.DownloadTask;

public interface ServiceBridge extends ServiceLifecycle {
    void dispatchTasks(SparseArray<DownloadTask> tasks, SparseArray<List<DownloadSegment>> segments, ServiceCallback callback);
}
