/*
 * Static Android logging for the bridge under one tag, gated by a single enabled flag. When
 * logging is off, every method does nothing, including throwIfDebug, which then drops the
 * exception it is given.
 */
package app.jsbridge;

import android.util.Log;

public class JsBridgeLogger {

    public static boolean enabled = false;

    private static final String TAG = "JsBridge2";

    /**
     * Throws only while logging is enabled; otherwise the exception is discarded and the caller
     * carries on.
     */
    public static void throwIfDebug(RuntimeException exception) {
        if (enabled) {
            throw exception;
        }
    }

    public static void logError(String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }

        // Logs the throwable with the message, then logs its full stack trace again as one string.
        Log.e(TAG, msg, throwable);
        Log.e(TAG, "Stacktrace: " + Log.getStackTraceString(throwable));
    }

    public static void logWarningWithThrowable(String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }

        Log.w(TAG, msg, throwable);
        Log.w(TAG, "Stacktrace: " + Log.getStackTraceString(throwable));
    }

    public static void logWarning(String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public static void logInfo(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        JsBridgeLogger.enabled = enabled;
    }

}
