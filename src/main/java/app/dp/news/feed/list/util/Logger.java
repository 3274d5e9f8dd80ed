/*
 * Writes Android log lines at debug, info or error level under the given tag, each made of the
 * method name followed by every part, space-separated. logResponse is a debug line of url, ip and
 * status.
 */
package app.dp.news.feed.list.util;

import android.util.Log;

/** The TNC part's log: a tag, the method, then the parts of the message. */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String method, Object... parts) {
        Log.d(tag, line(method, parts));
    }

    public static void i(String tag, String method, Object... parts) {
        Log.i(tag, line(method, parts));
    }

    public static void e(String tag, String method, Object... parts) {
        Log.e(tag, line(method, parts));
    }

    public static void logResponse(String tag, String method, Object url, String ip, int status) {
        d(tag, method, url, ip, status);
    }

    private static String line(String method, Object... parts) {
        StringBuilder line = new StringBuilder(method);
        // Parts go through StringBuilder.append, so a null part shows as "null": method "load"
        // with parts 3 and "ok" gives "load 3 ok".
        for (Object part : parts) line.append(' ').append(part);
        return line.toString();
    }
}
