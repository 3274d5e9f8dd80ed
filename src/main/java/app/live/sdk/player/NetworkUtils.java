/*
 * Reads device connectivity through the system connectivity and telephony services and reduces it
 * to booleans or short strings. Every network lookup goes through getConnectivityManager and then
 * getActiveNetworkInfo or getNetworkInfo. Each step turns a missing service or a thrown exception
 * into null, so callers only need to test for null. The string helpers return an empty string or
 * "unknown" instead of null.
 */
package app.live.sdk.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Network related utility methods.
 */
public class NetworkUtils {

    /** Returns true if the device's mobile network connection is connected. */
    public static boolean isMobileConnected(Context context) {
        // Asks for the mobile network by type, so the answer does not depend on which network is
        // currently active.
        NetworkInfo networkInfo = getNetworkInfo(context, ConnectivityManager.TYPE_MOBILE);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getCarrierName(Context context) {
        try {
            // Any failure here falls into the catch and yields an empty string, including a null
            // service that makes the next line throw.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getSimOperator();
            if (TextUtils.isEmpty(operator)) {
                return "";
            }
            // Maps the SIM operator code to one of three labels; any code not listed gives an
            // empty string.
            switch (operator) {
                case "46000":
                case "46002":
                case "46007": // 中国移动
                    return "CMCC";
                case "46001":
                case "46009": // 中国联通
                    return "CUCC";
                case "46003":
                case "46005":
                case "46011": // 中国电信
                    return "CTCC";
                default:
                    return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns true if device's active network connection is connected, false
     * otherwise.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            return null;
        }

        try {
            return manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static NetworkInfo getNetworkInfo(Context context, int type) {
        ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            return null;
        }

        try {
            return manager.getNetworkInfo(type);
        } catch (Exception e) {
            return null;
        }
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        // Prefers the application context, and falls back to the given context when
        // getApplicationContext returns null.
        Context appCtx = context.getApplicationContext();

        if (appCtx != null) {
            context = appCtx;
        }
        try {
            return (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            return null;
        }
    }

    /** @return 网络类型，network type */
    public static String getNetworkTypeName(Context context) {

        String networkTypeName = "unknown";
        NetworkInfo curNet = getActiveNetworkInfo(context);

        if (curNet != null) {
            int type = curNet.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                // For a mobile network the subtype name is used, and the type name replaces it
                // when it is empty. Wifi uses the type name. Any other type, or no active network,
                // leaves "unknown".
                networkTypeName = curNet.getSubtypeName();
                if (TextUtils.isEmpty(networkTypeName)) {
                    networkTypeName = curNet.getTypeName();
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                networkTypeName = curNet.getTypeName();
            }
        }

        return networkTypeName;
    }
}
