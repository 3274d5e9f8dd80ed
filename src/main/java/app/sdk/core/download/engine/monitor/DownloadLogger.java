/*
 * Writes one Android error log line for a failed download. The line holds the URL, the exception's
 * error code and message, and the status code.
 */
package app.sdk.core.download.engine.monitor;

import android.util.Log;

import app.cache.headers.DownloadTask;
import app.download.exception.DownloadException;

/**
 * Logs a download that failed before it ran.
 */
public class DownloadLogger {
    public static void logError(String url, DownloadTask task, DownloadException e, int statusCode) {
        Log.e("DownloadLogger", url + " failed (" + e.errorCode + ", status " + statusCode + "): " + e.getMessage());
    }
}
