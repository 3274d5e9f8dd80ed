/*
 * Enqueues the SDK's one-off background jobs with WorkManager, each under its own unique name with
 * REPLACE. Calling a schedule method again therefore cancels the pending job and restarts its
 * delay. Every request gets its network, backoff and delay settings from applyConstraints, and
 * every schedule method first checks the static disabled flag, which refreshDisabledFlag derives
 * from the online config. scheduleAliveCheck instead looks up the existing alive job and leaves
 * the decision to AliveRepeatTask. The static helpers compute or format times for delays and logs.
 */
package app.core.work;

import android.content.Context;

import com.tz.gg.appproxy.wk.AppAliveWork;
import com.tz.gg.appproxy.wk.OlCfgUpdateWork;
import com.tz.gg.appproxy.wk.SdkConfigDogWork;
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork;
import com.tz.gg.appproxy.wk.SdkMMCWork;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.context.AppContext;
import app.onlineconfig.OnlineConfig;
import app.core.sdk.concurrent.AliveCheckObserver;
import app.core.sdk.impl.AppLog;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * work manager scheduler
 */
public final class WorkScheduler {

    public static final WorkScheduler instance = new WorkScheduler();
    /**
     * When true, every schedule method returns without enqueuing; refreshDisabledFlag() sets it
     * when the online config (OnlineConfig, its default while none is loaded) is not enabled.
     */
    public static boolean disabled;

    /**
     * Reads the context from AppContext on every call rather than caching it.
     */
    public final Context getContext() {
        return AppContext.getAppContext();
    }

    /**
     * Requires a connected network, sets a linear 15 second backoff and, for a positive delay, an initial delay.
     */
    public final OneTimeWorkRequest.Builder applyConstraints(OneTimeWorkRequest.Builder builder, long delaySec) {
        Constraints.Builder builderCons = new Constraints.Builder();
        builderCons.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builderCons.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  …TED)\n            .build()");
        builder.setConstraints(constraints);
        TimeUnit unit = TimeUnit.SECONDS;
        // With LINEAR backoff, a retried job waits 15 s, then 30 s, then 45 s, growing by 15 s per
        // attempt.
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 15L, unit);
        // A zero or negative delay leaves WorkManager's default of no initial delay.
        if (delaySec > 0L) {
            builder.setInitialDelay(delaySec, unit);
        }
        Intrinsics.checkNotNullExpressionValue(builder, "this.setConstraints(cons…          }\n            }");
        return builder;
    }

    /**
     * Static entry point used by the schedule methods and by AliveRepeatTask; it only forwards to
     * applyConstraints on the given scheduler.
     */
    public static final OneTimeWorkRequest.Builder withDelay(WorkScheduler scheduler, OneTimeWorkRequest.Builder builder, long delaySec) {
        return scheduler.applyConstraints(builder, delaySec);
    }

    public static final int secondsUntil(int targetSecond) {
        // Calendar field 13 is SECOND, so this is the distance to targetSecond within the current
        // minute: a target of 30 at second 45 gives 15, and at second 10 gives 20.
        int it = Math.abs(targetSecond - Calendar.getInstance().get(13));
        // When the current second equals the target, the distance is 0, and the full targetSecond
        // is returned instead (for a target of 30, it returns 30).
        return it > 0 ? it : targetSecond;
    }

    /**
     * Formats a duration in milliseconds as hours:minutes:seconds.
     */
    public static final String formatDuration(long durationMs) {
        long seconds = durationMs / 1000L;
        long minutes = seconds / 60L;
        long hours = minutes / 60L;
        // Fields are not zero-padded: 3723000 ms gives 3723 s, 62 min and 1 h, printed as 1:2:3.
        return hours + ":" + (minutes - hours * 60L) + ":" + (seconds - minutes * 60L);
    }

    public static final String formatCalendar(Calendar c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // Uses the Calendar fields YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND, all
        // unpadded. One is added to MONTH because months count from zero, so a stored month of 2
        // prints as 3.
        return String.valueOf(c.get(1)) + "-" + String.valueOf(c.get(2) + 1) + "-" + String.valueOf(c.get(5)) + " " + String.valueOf(c.get(11)) + ":" + String.valueOf(c.get(12)) + ":" + String.valueOf(c.get(13));
    }


    public final void refreshDisabledFlag() {
        // Affects only later schedule calls; jobs already enqueued are not cancelled when this
        // becomes true.
        disabled = !OnlineConfig.INSTANCE.getConfigOrDefault().isEnabled();
    }

    public final void scheduleConfigDog(long delaySec) {
        if (disabled) {
            return;
        }
        WorkRequest workRequest = withDelay(this, new OneTimeWorkRequest.Builder(SdkConfigDogWork.class), delaySec).build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…nds)\n            .build()");
        OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:dog:ad", ExistingWorkPolicy.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue config dog [" + delaySec + "s]");
    }

    public final void scheduleConfigUpdate(long delaySec) {
        if (disabled) {
            return;
        }
        WorkRequest workRequest = withDelay(this, new OneTimeWorkRequest.Builder(SdkConfigUpdateWork.class), delaySec).build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…nds)\n            .build()");
        OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:upt:ad", ExistingWorkPolicy.REPLACE, request);
        AppLog.logger.getLogger().w("enqueue config update [" + delaySec + "s]");
    }

    public final void scheduleAliveCheck(long repeatGapSec) {
        if (disabled) {
            return;
        }
        // This lookup returns a future, so the decision is made asynchronously in AliveRepeatTask,
        // and this method returns before anything is enqueued.
        WorkManager it = WorkManager.getInstance(instance.getContext());
        Intrinsics.checkNotNullExpressionValue(it, "WorkManager.getInstance(ProxyWorks.context)");
        WorkManager wm = it;
        ListenableFuture<List<WorkInfo>> future = wm.getWorkInfosForUniqueWork("sdk:da:alive");
        Intrinsics.checkNotNullExpressionValue(future, "wm.getWorkInfosForUniqueWork(AliveStWork.TAG)");
        AliveRepeatTask task = new AliveRepeatTask(future, repeatGapSec, wm);
        io.reactivex.rxjava3.core.Scheduler it2 = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(it2, "Schedulers.io()");
        // AliveCheckObserver, built from the RxJava io scheduler, is the executor that runs the
        // task once the lookup finishes.
        future.addListener(task, new AliveCheckObserver(it2));
    }

    public final void scheduleOlCfgUpdate(long delaySec) {
        if (disabled) {
            return;
        }
        // Follows the same pattern as scheduleConfigDog, under its own unique name, so it never
        // replaces the config jobs.
        WorkRequest workRequest = withDelay(this, new OneTimeWorkRequest.Builder(OlCfgUpdateWork.class), delaySec).build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…nds)\n            .build()");
        OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:ol:cfg", ExistingWorkPolicy.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue olcfg [" + delaySec + "s]");
    }

    public final void scheduleMmcUpdate(long delaySec) {
        if (disabled) {
            return;
        }
        WorkManager it = WorkManager.getInstance(instance.getContext());
        Intrinsics.checkNotNullExpressionValue(it, "WorkManager.getInstance(ProxyWorks.context)");
        WorkManager mainWorkManager = it;
        WorkRequest workRequest = withDelay(this, new OneTimeWorkRequest.Builder(SdkMMCWork.class), delaySec).build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…Sec)\n            .build()");
        OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;
        mainWorkManager.enqueueUniqueWork("sdk:mmc", ExistingWorkPolicy.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue mmc update [" + delaySec + "s]");
    }


    public final void scheduleDailyAlive(long delaySec) {
        if (disabled) {
            return;
        }
        WorkManager it = WorkManager.getInstance(instance.getContext());
        Intrinsics.checkNotNullExpressionValue(it, "WorkManager.getInstance(ProxyWorks.context)");
        WorkManager workManager = it;
        // Unlike the alive check, this replaces any pending daily alive job outright, including
        // one that is still running.
        WorkRequest workRequest = withDelay(this, new OneTimeWorkRequest.Builder(AppAliveWork.class), delaySec).build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…Sec)\n            .build()");
        OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;
        workManager.enqueueUniqueWork("sdk:app:alive", ExistingWorkPolicy.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue daily alive [" + delaySec + "s]");
    }
}
