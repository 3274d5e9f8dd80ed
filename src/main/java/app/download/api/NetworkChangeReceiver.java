/*
 * A broadcast receiver for connectivity changes; its handler takes no action on any intent.
 */
package app.download.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Connectivity changes, registered by the engine.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
