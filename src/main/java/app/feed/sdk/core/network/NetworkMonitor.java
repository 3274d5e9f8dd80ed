/*
 * Registers one connectivity broadcast receiver on the app context when the first listener
 * arrives, and unregisters it when the last one leaves. On each broadcast the receiver re-reads
 * the network type. It tells every listener the old and new type only when the type differs, so a
 * broadcast that keeps Wi-Fi at 1 is silent.
 */
package app.feed.sdk.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dp.news.feed.list.core.AppContext;
import app.feed.sdk.core.component.utils.NetworkUtils;

/** Watches the connection while anyone listens, and tells the listeners each change of its type. */
public final class NetworkMonitor {
    private static final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The last type seen (0, 1 or 2). It is re-read whenever the receiver is registered, so the
     * first change after a restart compares against the current type.
     */
    private static int type;
    private static BroadcastReceiver receiver;

    private NetworkMonitor() {
    }

    @SuppressWarnings("deprecation")
    public static synchronized void addListener(NetworkListener listener) {
        // A null or already-added listener is ignored, so a single removal always drops a
        // listener.
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (receiver == null) {
            type = NetworkUtils.getNetworkType(AppContext.get());
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int old = type;
                    type = NetworkUtils.getNetworkType(context);
                    if (old != type) {
                        // The copy-on-write list lets this loop run over a snapshot while
                        // listeners are added or removed.
                        for (NetworkListener l : listeners) l.onNetworkChanged(old, type);
                    }
                }
            };
            AppContext.get().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void removeListener(NetworkListener listener) {
        listeners.remove(listener);
        // Only the removal that empties the list unregisters. Removing an unknown listener while
        // others remain changes nothing.
        if (listeners.isEmpty() && receiver != null) {
            AppContext.get().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
