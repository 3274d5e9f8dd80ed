/*
 * Deprecated assembler for custom Java crashes. It runs the base assembly and then sets a header
 * with the primary and secondary app info and the runtime info, without the process name or
 * dispatch that the ANR assembler adds.
 */
package app.crash.context;

import android.content.Context;

import com.bytedance.a.a.c.b;

import app.sdk.crash.core.CrashAppInfo;
import app.sdk.crash.core.CrashType;
import app.sdk.crash.core.report.CrashReport;

@Deprecated
public class CustomJavaCrashAssembler extends BaseCrashAssembler {

    public CustomJavaCrashAssembler(Context context, StateMonitor stateMonitor, BatteryMonitor batteryMonitor) {
        super(CrashType.CUSTOM_JAVA, context, stateMonitor, batteryMonitor);
    }

    @Override
    public CrashReport assemble(CrashReport report) {
        // The base-assembled report returned here is the one extended and returned.
        report = super.assemble(report);

        b crashTime = b.O0OOo0(context);
        crashTime.o0O00000(CrashAppInfo.getPrimaryInfo().getValue());
        crashTime.o0oOoo00(CrashAppInfo.getSecondaryInfo().getValue());
        crashTime.o00O0oOo(getRuntimeInfo());
        report.setHeader(crashTime);
        return report;
    }
}
