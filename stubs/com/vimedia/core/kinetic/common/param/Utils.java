// Stand-in for vimedia's com.vimedia.core.kinetic.common.param.Utils (not served): the clock and the device id it hands
// out, and the parameters WeChatManager's config request carries (the package is the app's; the vimedia project,
// channel and device values are the SDK's own and are empty here), and its safe map lookup.
package com.vimedia.core.kinetic.common.param;

import android.os.SystemClock;
import android.provider.Settings;

import ad.session.AdHub;

public final class Utils {
    private Utils() {
    }

    public static String get_package_name() {
        return app.context.AppContext.application.getPackageName();
    }

    public static String get_prjid() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_imsi() {
        return "";
    }

    public static String get_mmid() {
        return "";
    }

    public static String get_appid() {
        return "";
    }

    public static String get_imei() {
        return "";
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static String get_androidid() {
        return Settings.Secure.getString(AdHub.instance().getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The map's value for the key, or "" where the map or the value is missing. */
    public static String getValueSafely(java.util.Map<String, String> map, String key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }
}
