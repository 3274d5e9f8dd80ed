package app.crash.context;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.process.util.ProcessManager;
import app.sdk.crash.core.CrashType;
import app.sdk.crash.core.report.CrashReport;

/**
 * Adds the context every crash type shares to a report: its type, the battery level and whether the app was in
 * the foreground.
 */
public abstract class BaseCrashAssembler {
    protected final CrashType crashType;
    protected final Context context;
    protected final Context appContext;
    protected final StateMonitor stateMonitor;
    protected final BatteryMonitor batteryMonitor;

    protected BaseCrashAssembler(CrashType crashType, Context context, StateMonitor stateMonitor, BatteryMonitor batteryMonitor) {
        this.crashType = crashType;
        this.context = context;
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.stateMonitor = stateMonitor;
        this.batteryMonitor = batteryMonitor;
    }

    public CrashReport assemble(CrashReport report) {
        report.put("crash_type", crashType.name());
        report.put("battery", batteryMonitor.getBatteryLevel());
        report.put("is_foreground", stateMonitor.isForeground());
        return report;
    }

    /** The memory still available on the device, in MB. */
    protected JSONObject getRuntimeInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("available_memory_mb", ProcessManager.INSTANCE.getAvailableMemoryMb());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
