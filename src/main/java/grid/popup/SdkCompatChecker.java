package grid.popup;

import android.os.Build;

/**
 * Systems before KitKat show no custom windows over an activity reliably, so they take the system toast.
 */
public class SdkCompatChecker {

    public static boolean check() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}
