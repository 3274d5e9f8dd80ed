package app.crash.context;

import android.content.Context;

import com.bytedance.a.a.c.b;

import app.sdk.crash.core.CrashAppInfo;
import app.sdk.crash.core.CrashType;
import app.sdk.crash.core.report.CrashReport;

/** Java crashes: the shared context and the header. */
public class JavaCrashAssembler extends BaseCrashAssembler {

    public JavaCrashAssembler(Context context, StateMonitor stateMonitor, BatteryMonitor batteryMonitor) {
        super(CrashType.JAVA, context, stateMonitor, batteryMonitor);
    }

    @Override
    public CrashReport assemble(CrashReport report) {
        report = super.assemble(report);
        b header = b.O0OOo0(context);
        header.o0O00000(CrashAppInfo.getPrimaryInfo().getValue());
        header.o0oOoo00(CrashAppInfo.getSecondaryInfo().getValue());
        header.o00O0oOo(getRuntimeInfo());
        report.setHeader(header);
        return report;
    }
}
