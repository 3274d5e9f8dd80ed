/*
 * Classifies the active network as one of three types. It returns 0 when the context, the service
 * or a connected network is missing, 1 for Wi-Fi, and 2 for any other connected type. isConnected
 * is true for any nonzero type.
 */
package app.feed.sdk.core.component.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The connection's state: types 0 none, 1 Wi-Fi, 2 any other. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != 0;
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // A connected mobile or Ethernet network both give 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
