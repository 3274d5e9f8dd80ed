/*
 * Copies a batch of tasks, each with its segment list, into the handler returned by
 * DownloadHandlerFactory.getHandler(true), then reports the dispatch to two callbacks.
 */
package app.download.impl;

import android.util.SparseArray;

import java.util.List;

import app.cache.headers.DownloadSegment;
import app.cache.headers.DownloadTask;
import app.download.api.CardHandler;
import app.download.api.DownloadEngine;
import app.download.api.ServiceBridge;
import app.sdk.download.core.downloader.impls.DownloadHandlerFactory;

/**
 * Hands tasks and their segments over to the other process's handler.
 */
public class ServiceBridgeImpl implements ServiceBridge {
    /**
     * Null until setCallback is called; after that it is told after every dispatch.
     */
    private DownloadEngine.ServiceCreator.Callback callback;

    public void setCallback(DownloadEngine.ServiceCreator.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void dispatchTasks(SparseArray<DownloadTask> tasks, SparseArray<List<DownloadSegment>> segments, ServiceCallback serviceCallback) {
        CardHandler handler = DownloadHandlerFactory.getHandler(true);
        for (int i = 0; i < tasks.size(); i++) {
            handler.insertTask(tasks.valueAt(i));
            // Segments are looked up by the task's key, and a task with no list is inserted
            // without segments.
            List<DownloadSegment> list = segments.get(tasks.keyAt(i));
            if (list != null) {
                handler.replaceSegments(tasks.keyAt(i), list);
            }
        }
        // The per-call callback is told before the stored one, and both are told even for an empty
        // batch.
        if (serviceCallback != null) {
            serviceCallback.onDispatched();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
