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

import app.common.base.lib.core.state.DislikeState;
import app.common.base.lib.util.android.ConfigStore;
import app.core.sdk.concurrent.AliveCheckObserver;
import app.core.sdk.impl.AppLog;

import oooO00O.o00Oo00o.o00o00oo_2;
import oooO00O.o00Oo00o.o0_2;
import oooO00O.o00Oo00o.o0oOoo00;
import oooO00O.o00Oo00o.oOOo000O_2;
import oooO00O.o00Oo00o.ooO0oOO_2;
import oooO00O.o00Oo00o.oooOOoO_2;

/**
 * work manager scheduler
 */
public final class WorkScheduler {

    public static final WorkScheduler instance = new WorkScheduler();
    /**
     * When true, every schedule method returns without enqueuing; refreshed from ConfigStore by
     * refreshDisabledFlag().
     */
    public static boolean disabled;

    public final Context getContext() {
        return DislikeState.Companion.getContext();
    }

    /**
     * Requires a connected network, sets a linear 15 second backoff and, for a positive delay, an initial delay.
     */
    public final oOOo000O_2.O0OOo0 applyConstraints(oOOo000O_2.O0OOo0 builder, long delaySec) {
        o0oOoo00.O0OOo0 builderCons = new o0oOoo00.O0OOo0();
        builderCons.o0o00O(oooO00O.o00Oo00o.oOOoOO0o_2.CONNECTED);
        o0oOoo00 constraints = builderCons.O0OOo0();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  …TED)\n            .build()");
        builder.o0(constraints);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.o0oOOoOO(oooO00O.o00Oo00o.O0OOo0.LINEAR, 15L, unit);
        // A delay of zero or less leaves the request runnable as soon as the network constraint
        // holds.
        if (delaySec > 0L) {
            builder.o00O0oOo(delaySec, unit);
        }
        Intrinsics.checkNotNullExpressionValue(builder, "this.setConstraints(cons…          }\n            }");
        return builder;
    }

    public static final oOOo000O_2.O0OOo0 withDelay(WorkScheduler scheduler, oOOo000O_2.O0OOo0 builder, long delaySec) {
        return scheduler.applyConstraints(builder, delaySec);
    }

    /**
     * Seconds between the current second of the minute and targetSecond, taken as an absolute
     * value. With target 30: at second 10 or at second 50 it returns 20. When they are equal it
     * returns targetSecond, so the result is 0 only for target 0.
     */
    public static final int secondsUntil(int targetSecond) {
        int it = Math.abs(targetSecond - Calendar.getInstance().get(13));
        return it > 0 ? it : targetSecond;
    }

    /**
     * Formats a duration in milliseconds as hours:minutes:seconds.
     */
    public static final String formatDuration(long durationMs) {
        // Truncating division, and fields are not zero-padded: 3723000 ms gives "1:2:3".
        long seconds = durationMs / 1000L;
        long minutes = seconds / 60L;
        long hours = minutes / 60L;
        return hours + ":" + (minutes - hours * 60L) + ":" + (seconds - minutes * 60L);
    }

    public static final String formatCalendar(Calendar c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // Calendar months start at zero, hence the +1. Fields are unpadded, so a March date can
        // read "2024-3-5 9:7:2".
        return String.valueOf(c.get(1)) + "-" + String.valueOf(c.get(2) + 1) + "-" + String.valueOf(c.get(5)) + " " + String.valueOf(c.get(11)) + ":" + String.valueOf(c.get(12)) + ":" + String.valueOf(c.get(13));
    }


    public final void refreshDisabledFlag() {
        ConfigStore configStore = ConfigStore.instance;
        disabled = configStore.isDisabled(configStore.getSource());
    }

    public final void scheduleConfigDog(long delaySec) {
        if (disabled) {
            return;
        }
        // Each schedule method enqueues unique work with REPLACE, so calling again drops any
        // pending request under the same name and restarts its delay.
        o00o00oo_2 workRequest = withDelay(this, new oOOo000O_2.O0OOo0(SdkConfigDogWork.class), delaySec).o0o00O();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…nds)\n            .build()");
        oOOo000O_2 request = (oOOo000O_2) workRequest;
        ooO0oOO_2.o0(getContext()).o0O00000("sdk:dog:ad", o0_2.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue config dog [" + delaySec + "s]");
    }

    public final void scheduleConfigUpdate(long delaySec) {
        if (disabled) {
            return;
        }
        o00o00oo_2 workRequest = withDelay(this, new oOOo000O_2.O0OOo0(SdkConfigUpdateWork.class), delaySec).o0o00O();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…nds)\n            .build()");
        oOOo000O_2 request = (oOOo000O_2) workRequest;
        ooO0oOO_2.o0(getContext()).o0O00000("sdk:upt:ad", o0_2.REPLACE, request);
        AppLog.logger.getLogger().w("enqueue config update [" + delaySec + "s]");
    }

    public final void scheduleAliveCheck(long repeatGapSec) {
        if (disabled) {
            return;
        }
        // Looks up the existing "sdk:da:alive" work first; AliveRepeatTask decides on the io
        // scheduler, once the lookup completes, whether to enqueue again.
        ooO0oOO_2 it = ooO0oOO_2.o0(instance.getContext());
        Intrinsics.checkNotNullExpressionValue(it, "WorkManager.getInstance(ProxyWorks.context)");
        ooO0oOO_2 wm = it;
        oOooo0.ooOOOO0.o0O00000.o0O00000.O0OOo0.O0OOo0<List<oooOOoO_2>> future = wm.o00O0oOo("sdk:da:alive");
        Intrinsics.checkNotNullExpressionValue(future, "wm.getWorkInfosForUniqueWork(AliveStWork.TAG)");
        AliveRepeatTask task = new AliveRepeatTask(future, repeatGapSec, wm);
        oOOo000O.O0OOo0.O0OOo0.o0o00O.oooOOoO_2 it2 = oOOo000O.O0OOo0.O0OOo0.oOooo0.O0OOo0.o0o00O();
        Intrinsics.checkNotNullExpressionValue(it2, "Schedulers.io()");
        future.O0OOo0(task, new AliveCheckObserver(it2));
    }

    public final void scheduleOlCfgUpdate(long delaySec) {
        if (disabled) {
            return;
        }
        o00o00oo_2 workRequest = withDelay(this, new oOOo000O_2.O0OOo0(OlCfgUpdateWork.class), delaySec).o0o00O();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…nds)\n            .build()");
        oOOo000O_2 request = (oOOo000O_2) workRequest;
        ooO0oOO_2.o0(getContext()).o0O00000("sdk:ol:cfg", o0_2.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue olcfg [" + delaySec + "s]");
    }

    public final void scheduleMmcUpdate(long delaySec) {
        if (disabled) {
            return;
        }
        ooO0oOO_2 it = ooO0oOO_2.o0(instance.getContext());
        Intrinsics.checkNotNullExpressionValue(it, "WorkManager.getInstance(ProxyWorks.context)");
        ooO0oOO_2 mainWorkManager = it;
        o00o00oo_2 workRequest = withDelay(this, new oOOo000O_2.O0OOo0(SdkMMCWork.class), delaySec).o0o00O();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…Sec)\n            .build()");
        oOOo000O_2 request = (oOOo000O_2) workRequest;
        mainWorkManager.o0O00000("sdk:mmc", o0_2.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue mmc update [" + delaySec + "s]");
    }


    public final void scheduleDailyAlive(long delaySec) {
        if (disabled) {
            return;
        }
        ooO0oOO_2 it = ooO0oOO_2.o0(instance.getContext());
        Intrinsics.checkNotNullExpressionValue(it, "WorkManager.getInstance(ProxyWorks.context)");
        ooO0oOO_2 workManager = it;
        o00o00oo_2 workRequest = withDelay(this, new oOOo000O_2.O0OOo0(AppAliveWork.class), delaySec).o0o00O();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…Sec)\n            .build()");
        oOOo000O_2 request = (oOOo000O_2) workRequest;
        workManager.o0O00000("sdk:app:alive", o0_2.REPLACE, request);
        AppLog.logger.getLogger().d("enqueue daily alive [" + delaySec + "s]");
    }
}
