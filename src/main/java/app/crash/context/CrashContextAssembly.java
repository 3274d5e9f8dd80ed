/*
 * Holds one process-wide instance that owns the application context plus a StateMonitor and a
 * BatteryMonitor. Every assembler it creates shares these. init must run before getInstance.
 * assemble finds or lazily builds the assembler for a crash type, caches it by type, and lets it
 * fill in the report.
 */
package app.crash.context;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.sdk.crash.core.CrashType;
import app.sdk.crash.core.report.CrashReport;

/**
 * 负责将各个 assembler 组装起来，形成一个完整的 crash 时的上下文.
 */
public class CrashContextAssembly {

    @SuppressLint("StaticFieldLeak")
    public static volatile CrashContextAssembly instance;

    public Context appContext;

    public StateMonitor stateMonitor;

    public BatteryMonitor batteryMonitor;

    public Map<CrashType, BaseCrashAssembler> assemblers;

    public CrashContextAssembly(Context context) {
        assemblers = new HashMap<>();
        appContext = context;
        stateMonitor = new StateMonitor(appContext);
        batteryMonitor = new BatteryMonitor(appContext);
    }

    /**
     * 初始化.
     */
    public static void init(Context context) {
        // Only the first call creates the instance; later calls keep the original context and
        // monitors.
        if (instance == null) {
            instance = new CrashContextAssembly(context);
        }
    }

    /**
     * 获取 {@link CrashContextAssembly} 的实例.
     */
    public static CrashContextAssembly getInstance() {
        if (instance == null) {
            // Calling this before init fails here instead of returning null.
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }

        return instance;
    }

    /**
     * 补充报告中关于 crash context 的信息.
     *
     * @param crashType 类型.
     * @param report    需要被补充的报告.
     */
    public CrashReport assemble(CrashType crashType, CrashReport report) {
        // A null type returns the report unchanged, which also keeps null away from the switch in
        // getAssembler.
        if (crashType == null) {
            return report;
        }

        BaseCrashAssembler assembler = getAssembler(crashType);
        if (assembler != null) {
            return assembler.assemble(report);
        }
        // Types that have no assembler also get the report back unmodified.
        return report;
    }

    public final BaseCrashAssembler getAssembler(CrashType crashType) {
        BaseCrashAssembler assembler = assemblers.get(crashType);
        if (assembler != null) {
            return assembler;
        }
        // Only JAVA, ANR and CUSTOM_JAVA map to assemblers; every other type yields null.
        switch (crashType) {
            case JAVA:
                assembler = new JavaCrashAssembler(appContext, stateMonitor, batteryMonitor);
                break;
            case ANR:
                assembler = new AnrCrashAssembler(appContext, stateMonitor, batteryMonitor);
                break;
            case CUSTOM_JAVA:
                assembler = new CustomJavaCrashAssembler(appContext, stateMonitor, batteryMonitor);
                break;
            default:
                break;
        }

        // Null results are not cached, so unsupported types are checked again on each call, while
        // supported ones are built once.
        if (assembler != null) {
            assemblers.put(crashType, assembler);
        }

        return assembler;
    }
}
