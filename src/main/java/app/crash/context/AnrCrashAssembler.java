/*
 * Builds ANR crash reports. It first runs the shared base assembly. It then sets a header carrying
 * the primary and secondary app info and the runtime info, records the process name, and passes
 * the report and header to CrashDispatcher.
 */
package app.crash.context;

import android.content.Context;

import com.bytedance.a.a.c.b;

import app.sdk.crash.core.CrashAppInfo;
import app.sdk.crash.core.CrashType;
import app.sdk.crash.core.report.CrashReport;
import app.sdk.crash.core.util.CrashDispatcher;
import app.sdk.crash.core.util.ProcessInfoProvider;

public class AnrCrashAssembler extends BaseCrashAssembler {

    public AnrCrashAssembler(Context context, StateMonitor stateMonitor, BatteryMonitor batteryMonitor) {
        super(CrashType.ANR, context, stateMonitor, batteryMonitor);
    }

    @Override
    public CrashReport assemble(CrashReport report) {
        // Base assembly runs first, and the report it returns, not the argument, is the one
        // extended and returned.
        report = super.assemble(report);

        b crashTime = b.O0OOo0(context);
        crashTime.o0O00000(CrashAppInfo.getPrimaryInfo().getValue());
        crashTime.o0oOoo00(CrashAppInfo.getSecondaryInfo().getValue());
        crashTime.o00O0oOo(getRuntimeInfo());
        report.setHeader(crashTime);

        report.put("process_name",ProcessInfoProvider.getProcessName(context));

        CrashDispatcher.dispatch(report,crashTime,appContext);

        return report;
    }
}
