/*
 * Runs AdViewModel tasks on the shared RequestExecutor pool and hands their results back to the
 * Android main thread. enqueue attaches a listener, may track the task in pendingTasks, then
 * submits the task. When the listener fires, a posted runnable drops the task from the list. If a
 * callback was given, a ResultRunnable then delivers success or failure on the main thread.
 */
package app.live.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<AdViewModel<?>> pendingTasks = new ArrayList<>();


    public <T> void dispatch(final AdViewModel<T> task, final boolean keepAlive) {
        enqueue(task, null, keepAlive);
    }

    public void postToMain(Runnable action) {
        if (action != null) {
            mainHandler.post(action);
        }
    }

    public <T> void dispatchUntracked(final AdViewModel<T> task) {
        dispatch(task, false);
    }

    public <T> void dispatchWithCallback(final AdViewModel<T> task, Callback<T> callback) {
        enqueue(task, callback, true);
    }

    public void cancelAll() {
        clearPending();
        // Removing all messages with a null token also discards ResultRunnables that have not run
        // yet, so their callbacks do not fire.
        mainHandler.removeCallbacksAndMessages(null);
    }

    // Tracked tasks (keepAlive) are kept in pendingTasks so clearPending can cancel them.
    public <T> void enqueue(final AdViewModel<T> task, final Callback<T> callback, boolean keepAlive) {
        task.load(new AdViewModel.Listener<T>() {

            @Override
            public void onResult(T data, Throwable throwable) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // The removal is posted rather than done here, so pendingTasks only
                        // shrinks on the main thread.
                        pendingTasks.remove(task);
                    }
                });
                if (callback == null) {
                    return;
                }

                // Data wins when both are set; when data and throwable are both null, the callback
                // is not called.
                if (data != null) {
                    postToMain(new ResultRunnable<>(data, callback));
                } else if (throwable != null) {
                    postToMain(new ResultRunnable<>(throwable, callback));
                }
            }

        });

        // The task is added before execute, so it is already in the list when its completion posts
        // the removal.
        if (keepAlive) {
            addPending(task);
        }

        RequestExecutor.execute(task);
    }

    public void clearPending() {
        if (pendingTasks.isEmpty()) {
            return;
        }
        // remove
        for (AdViewModel<?> task : pendingTasks) {
            // Executor removal only affects a task still waiting in the executor's queue; a
            // running task is not interrupted.
            RequestExecutor.removeTask(task);
        }
        // empty
        pendingTasks.clear();
    }

    public void addPending(AdViewModel<?> task) {
        if (task != null) {
            pendingTasks.add(task);
        }
    }

    public static class ResultRunnable<T> implements Runnable {

        public T value;
        public Callback<T> callback;
        public Throwable exception;

        public ResultRunnable(T value, Callback<T> callback) {
            this.value = value;
            this.callback = callback;
        }

        public ResultRunnable(Throwable throwable, Callback<T> callback) {
            this.exception = throwable;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A non-null value takes precedence, matching the order used when the runnable was
            // chosen in enqueue.
            if (value != null) {
                callback.onSuccess(value);
            } else if (exception != null) {
                callback.onFailure(exception);
            }
        }
    }

}
