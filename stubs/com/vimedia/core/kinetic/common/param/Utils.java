// Stand-in for vimedia's com.vimedia.core.kinetic.common.param.Utils (not served): the clock it hands out.
package com.vimedia.core.kinetic.common.param;

import android.os.SystemClock;

public final class Utils {
    private Utils() {
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
