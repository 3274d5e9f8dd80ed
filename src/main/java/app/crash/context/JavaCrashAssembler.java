package app.crash.context;

import android.content.Context;

import app.sdk.crash.core.CrashType;

/** Java crashes: the context every crash type shares. */
public class JavaCrashAssembler extends BaseCrashAssembler {

    public JavaCrashAssembler(Context context, StateMonitor stateMonitor, BatteryMonitor batteryMonitor) {
        super(CrashType.JAVA, context, stateMonitor, batteryMonitor);
    }
}
