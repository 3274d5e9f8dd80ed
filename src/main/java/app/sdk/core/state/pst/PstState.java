package app.sdk.core.state.pst;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.context.AppContext;

/**
 * The power supply state as the system last reported it (its sticky battery broadcast): ready once the
 * system has reported one.
 */
public final class PstState {
    private static final PstState INSTANCE = new PstState();

    public static PstState getInstance() {
        return INSTANCE;
    }

    private Intent last() {
        return AppContext.getAppContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public boolean isReady() {
        return last() != null;
    }

    public boolean isCharging() {
        Intent battery = last();
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
