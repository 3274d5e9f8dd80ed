/*
 * Static wrapper over one shared background executor.
 */
package sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ad layer's background threads. */
public final class ThreadPool {
    /**
     * A cached pool makes threads on demand with no upper bound and reuses idle ones.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
