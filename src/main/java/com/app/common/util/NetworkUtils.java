package com.app.common.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.context.AppContext;

/**
 * Wi-Fi helpers: the maker of an access point from its MAC prefix, and switching Wi-Fi on or off.
 */
public final class NetworkUtils {
    /** MAC prefixes (OUI) of common router makers. */
    private static final Map<String, String> VENDORS = new HashMap<>();

    static {
        VENDORS.put("00:E0:FC", "Huawei");
        VENDORS.put("50:C7:BF", "TP-Link");
        VENDORS.put("28:6C:07", "Xiaomi");
    }

    public static String getVendor(String bssid) {
        if (bssid == null || bssid.length() < 8) {
            return null;
        }
        return VENDORS.get(bssid.substring(0, 8).toUpperCase(Locale.ROOT));
    }

    /** Switches Wi-Fi on or off; false when the system refuses (apps targeting Q+ may not). */
    public static boolean isAllowed(boolean enable) {
        WifiManager wifi = (WifiManager) AppContext.getAppContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.setWifiEnabled(enable);
    }
}
