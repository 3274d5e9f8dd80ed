// Stand-in for the social plugin's common library (sdk.plugin.common, shipped with vimedia's SDK, not served): work
// posted to the main thread.
package sdk.plugin.common.base.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable task) {
        MAIN.post(task);
    }
}
