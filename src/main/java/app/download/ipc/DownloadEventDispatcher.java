/*
 * Turns task lifecycle callbacks into status messages for per-task EventHandlers kept in
 * HandlerRegistry. Each callback except onTaskChanged first runs the base-class handling. It then
 * calls sendMessage with a fixed code: 1 started, 2 resumed, -1 failed, -2 paused, -3 update, 11
 * changed. Completion goes through notifyCompletion instead. Only persistent tasks reach a
 * handler, and subclasses supply createHandler for keys that have none registered.
 */
package app.download.ipc;

import app.download.event.EventHandler;
import app.download.event.HandlerRegistry;
import app.download.exception.DownloadException;
import app.cache.headers.DownloadTask;

public abstract class DownloadEventDispatcher extends DownloadEventBase implements DownloadEventListener {
    @Override
    public void onTaskUpdate(DownloadTask task) {
        super.onTaskUpdate(task);
        this.sendMessage(-3, task, null, false);
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        if(task == null || task.isFinished()) {
            return;
        }

        // Finished tasks are dropped. Changes are sent with ongoing set to true, as starts are.
        this.sendMessage(11, task, null, true);
    }

    @Override
    public void onTaskFailed(DownloadTask task, DownloadException exception) {
        super.onTaskFailed(task, exception);
        this.sendMessage(-1, task, exception, false);
    }

    @Override
    public void onTaskCompleted(DownloadTask task) {
        super.onTaskCompleted(task);
        this.notifyCompletion(task);
    }

    @Override
    public void onTaskResumed(DownloadTask task) {
        super.onTaskResumed(task);
        this.sendMessage(2, task, null, false);
    }

    @Override
    public void onTaskPaused(DownloadTask task) {
        super.onTaskPaused(task);
        this.sendMessage(-2, task, null, false);
    }

    public abstract EventHandler createHandler();

    public final void notifyCompletion(DownloadTask task) {
        // Only a persistent task whose status is 4 triggers onCompleted; any other status is
        // ignored here.
        if(task != null && task.isPersistent() && task.getStatus() == 4) {
            EventHandler handler = HandlerRegistry.getInstance().getHandler(task.getKey());
            if(handler == null) {
                // This fresh handler serves this call only and is not registered; the same holds
                // in sendMessage.
                handler = this.createHandler();
            }

            handler.onCompleted(task.getFileName(), task.getUrl());
        }
    }

    @Override
    public void onTaskStarted(DownloadTask task) {
        super.onTaskStarted(task);
        this.registerTask(task);
        this.sendMessage(1, task, null, true);
    }

    public final void registerTask(DownloadTask task) {
        if(task == null || !task.isPersistent()) {
            return;
        }

        EventHandler handler = HandlerRegistry.getInstance().getHandler(task.getKey());
        if(handler == null) {
            handler = this.createHandler();
            HandlerRegistry.getInstance().register(handler);
            return;
        }

        // An already registered handler for the key gets the task added to it.
        handler.addTask(task);
    }

    public final void sendMessage(int status, DownloadTask task, DownloadException exception, boolean ongoing) {
        if(task == null) {
            return;
        }

        // Non-persistent tasks and code 4 produce no message.
        if(task.isPersistent() && status != 4) {
            EventHandler handler = HandlerRegistry.getInstance().getHandler(task.getKey());
            if(handler == null) {
                handler = this.createHandler();
            }

            handler.setUrl(task.getUrl());
            // Update messages (-3) label the handler with the URL; every other code uses the file
            // name.
            String name = status == -3 ? task.getUrl() : task.getFileName();
            handler.setName(name);
            handler.dispatch(status, exception, ongoing);
        }
    }
}
