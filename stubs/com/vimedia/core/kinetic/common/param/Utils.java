// Stand-in for vimedia's com.vimedia.core.kinetic.common.param.Utils (not served): the clock and the device id it hands out.
package com.vimedia.core.kinetic.common.param;

import android.os.SystemClock;
import android.provider.Settings;

import ad.session.AdHub;

public final class Utils {
    private Utils() {
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static String get_androidid() {
        return Settings.Secure.getString(AdHub.instance().getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
