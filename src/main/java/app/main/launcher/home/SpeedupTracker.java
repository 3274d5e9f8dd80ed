/*
 * Reports the automatic home speed-up as one named event through the shared event dispatcher.
 */
package app.main.launcher.home;

import app.pool.EventDispatcher;

public final class SpeedupTracker {
    public static final SpeedupTracker INSTANCE = new SpeedupTracker();

    public final void trackSpeedupAuto() {
        EventDispatcher.INSTANCE.onEvent("home_speedup_auto");
    }

}
