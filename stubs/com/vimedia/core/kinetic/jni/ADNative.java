// Stand-in for vimedia's native bridge (com.vimedia.core.kinetic.jni.ADNative, a JNI library, not served): the
// strategy lookups answer from the stand-in ADManager's slots; the status pushes to native code have no
// receiver here.
package com.vimedia.core.kinetic.jni;

import com.vimedia.ad.common.ADManager;

public final class ADNative {
    private ADNative() {
    }

    /** The slot's strategy name (the slot itself), "" for a slot the ad config doesn't name. */
    public static String getStrategyName(String position) {
        return ADManager.getInstance().positions.containsKey(position) ? position : "";
    }

    public static boolean isAdOpen(String position) {
        return ADManager.getInstance().isAdOpen(position);
    }

    public static void nativeSetSourceItemStatus(int id, int status) {
    }

    public static void nativeEventChanged(String json) {
    }

    public static void nativeLockStatusChange(int id, int status) {
    }
}
