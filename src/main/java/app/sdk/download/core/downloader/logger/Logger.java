/*
 * Thin wrappers over android.util.Log. debug and info take the caller's tag, while error always
 * logs under "Downloader".
 */
package app.sdk.download.core.downloader.logger;

import android.util.Log;

/**
 * The downloader's log.
 */
public class Logger {
    private static final String TAG = "Downloader";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
