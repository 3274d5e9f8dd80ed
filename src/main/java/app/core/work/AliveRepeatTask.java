package app.core.work;

import com.tz.gg.appproxy.wk.AliveStWork;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.core.sdk.impl.AppLog;

import oooO00O.o00Oo00o.o00o00oo_2;
import oooO00O.o00Oo00o.o0_2;
import oooO00O.o00Oo00o.o0oOoo00;
import oooO00O.o00Oo00o.oOOo000O_2;
import oooO00O.o00Oo00o.ooO0oOO_2;
import oooO00O.o00Oo00o.oooOOoO_2;

/**
 * Re-enqueues the "sdk:da:alive" work only when there is no earlier run of it or that run is done,
 * so a running one is never replaced.
 */
public final class AliveRepeatTask implements Runnable {

    public final oOooo0.ooOOOO0.o0O00000.o0O00000.O0OOo0.O0OOo0 future;
    public final long delay;
    public final ooO0oOO_2 workManager;

    public AliveRepeatTask(oOooo0.ooOOOO0.o0O00000.o0O00000.O0OOo0.O0OOo0 future, long delay, ooO0oOO_2 workManager) {
        this.future = future;
        this.delay = delay;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        try {
            oooOOoO_2 workInfo;
            // Blocks until the work lookup completes; by then the future is already done, because
            // this task runs as its listener.
            List workInfos = (List) this.future.get();
            if (workInfos != null) {
                workInfo = (oooOOoO_2) CollectionsKt.firstOrNull(workInfos);
            } else {
                workInfo = null;
            }
            if (workInfo != null) {
                oooOOoO_2 it = workInfo;
                oooOOoO_2.O0OOo0 o0OOo0 = it.O0OOo0();
                Intrinsics.checkNotNullExpressionValue(o0OOo0, "exists.state");
                // An existing work that is not done ends the task, so only one chain runs at a
                // time.
                if (!o0OOo0.O0OOo0()) {
                    AppLog.logger.getLogger().w("sdk:da:alive not finish");
                    return;
                }
            }
            oOOo000O_2.O0OOo0 builder = WorkScheduler.withDelay(WorkScheduler.instance, new oOOo000O_2.O0OOo0(AliveStWork.class), delay);
            // replaces the constraints set by withDelay
            builder.o0(o0oOoo00.oooO00O_4);
            o00o00oo_2 workRequest = builder.o0o00O();
            Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…                 .build()");
            oOOo000O_2 request = (oOOo000O_2) workRequest;
            this.workManager.o0O00000("sdk:da:alive", o0_2.REPLACE, request);
            AppLog.logger.getLogger().d("enqueue aliveRep [" + this.delay + "s]");
        } catch (Throwable thrown) {
            // Failures propagate unchanged, checked ones included, instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
