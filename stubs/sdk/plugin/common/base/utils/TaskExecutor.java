// Stand-in for the social plugin's common library (sdk.plugin.common, shipped with vimedia's SDK, not served): work run
// off the calling thread.
package sdk.plugin.common.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
