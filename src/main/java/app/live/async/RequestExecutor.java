/*
 * Holds one process-wide thread pool for requests; execute and removeTask ignore null arguments.
 */
package app.live.async;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RequestExecutor {

    /**
     * A SynchronousQueue holds no tasks, so each submit goes to an idle thread or starts a new
     * one; threads above five end after ten idle seconds.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            5,
            Integer.MAX_VALUE,
            10, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(true),
            new NamedThreadFactory()
    );

    public static void execute(Runnable task) {
        if (task != null) {
            executor.execute(task);
        }
    }

    public static void removeTask(Runnable runnable) {
        if (runnable != null) {
            executor.remove(runnable);
        }
    }
}
