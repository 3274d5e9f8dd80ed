package app.crash.context;

import android.content.Context;

import app.process.util.ProcessManager;

/** The app's state at the time of a crash. */
public class StateMonitor {
    public StateMonitor(Context context) {
    }

    public boolean isForeground() {
        return ProcessManager.INSTANCE.isAppInForeground();
    }
}
