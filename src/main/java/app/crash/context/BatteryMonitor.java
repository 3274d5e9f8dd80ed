/*
 * Tracks the latest battery charge as a percentage: construction registers a receiver for
 * battery-changed broadcasts, each broadcast rewrites batteryLevel, and getBatteryLevel reads it
 * back.
 */
package app.crash.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {

    public int batteryLevel;

    /**
     * Registration failures are swallowed, so the monitor still exists but batteryLevel stays at
     * its default of 0.
     */
    public BatteryMonitor(Context context) {
        try {
            registerReceiver(context);
        } catch (Throwable t) {
            // ignored
        }
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public final void registerReceiver(Context context) {
        BatteryReceiver batteryReceiver = new BatteryReceiver();
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // Missing extras fall back to level 0 and scale 100; for example, level 37
                    // with scale 50 gives (37*100.0)/50 = 74.
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 100);
                    batteryLevel = (int) ((level * 100.0F) / scale);
                }
            } catch (Throwable t) {
                // ignored
            }
        }
    }
}
