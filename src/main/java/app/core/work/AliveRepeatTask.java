/*
 * Runs once the WorkInfo lookup for the unique work named sdk:da:alive completes, and decides
 * whether to enqueue AliveStWork again. If the first existing entry is still pending or running,
 * it only logs. Otherwise it builds a request with the stored delay and no constraints, then
 * enqueues it under that name with REPLACE. WorkScheduler.scheduleAliveCheck creates this task and
 * registers it as the future's listener.
 */
package app.core.work;

import com.tz.gg.appproxy.wk.AliveStWork;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.core.sdk.impl.AppLog;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.common.util.concurrent.ListenableFuture;

public final class AliveRepeatTask implements Runnable {

    public final ListenableFuture future;
    public final long delay;
    public final WorkManager workManager;

    public AliveRepeatTask(ListenableFuture future, long delay, WorkManager workManager) {
        this.future = future;
        this.delay = delay;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        try {
            WorkInfo workInfo;
            // Does not block when run as the future's listener, because the future has already
            // completed; a failed lookup throws here and is rethrown by the catch.
            List workInfos = (List) this.future.get();
            if (workInfos != null) {
                workInfo = (WorkInfo) CollectionsKt.firstOrNull(workInfos);
            } else {
                workInfo = null;
            }
            if (workInfo != null) {
                WorkInfo it = workInfo;
                WorkInfo.State o0OOo0 = it.getState();
                Intrinsics.checkNotNullExpressionValue(o0OOo0, "exists.state");
                // An empty list or a finished state (succeeded, failed or cancelled) falls through
                // to the enqueue step, so a pending or running job is never replaced by this task.
                if (!o0OOo0.isFinished()) {
                    AppLog.logger.getLogger().w("sdk:da:alive not finish");
                    return;
                }
            }
            OneTimeWorkRequest.Builder builder = WorkScheduler.withDelay(WorkScheduler.instance, new OneTimeWorkRequest.Builder(AliveStWork.class), delay);
            // replaces the constraints set by withDelay
            builder.setConstraints(Constraints.NONE);
            WorkRequest workRequest = builder.build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…                 .build()");
            OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;
            this.workManager.enqueueUniqueWork("sdk:da:alive", ExistingWorkPolicy.REPLACE, request);
            AppLog.logger.getLogger().d("enqueue aliveRep [" + this.delay + "s]");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable escapes unchanged and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
