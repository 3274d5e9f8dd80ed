/*
 * Sends fixed startup milestone names to the shared EventDispatcher. Each method sends exactly one
 * name and the class keeps no state, so callers decide call order and repetition.
 */
package startup.timing;

import app.pool.EventDispatcher;

/**
 * Logs named startup milestones through the event dispatcher.
 */
public final class StartupTracker {
    public static final StartupTracker INSTANCE = new StartupTracker();

    public final void logAllocationReg() {
        EventDispatcher.INSTANCE.logEvent("A_allocation_reg");
    }

    public final void logAppFirstTime() {
        EventDispatcher.INSTANCE.logEvent("A_app_first_time");
    }

    public final void logAllocationStart() {
        EventDispatcher.INSTANCE.logEvent("A_allocation_start");
    }

    public final void logInitZytj() {
        EventDispatcher.INSTANCE.logEvent("A_init_zytj");
    }

    public final void logAppFirstStart() {
        EventDispatcher.INSTANCE.logEvent("A_app_first_start");
    }
}
