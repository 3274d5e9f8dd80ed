/*
 * Forwards each call to Logger under its tag; i and log both log at info level.
 */
package app.dp.news.feed.list.log;

import app.log.Logger;

/** The news pages' log. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String msg) {
        Logger.tag(tag).i(msg);
    }

    public static void w(String tag, String msg) {
        Logger.tag(tag).w(msg);
    }

    public static void d(String tag, String msg) {
        Logger.tag(tag).d(msg);
    }

    public static void i(String tag, String msg) {
        Logger.tag(tag).i(msg);
    }

    public static void d(String msg) {
        Logger.debug(msg);
    }

    /**
     * Both e methods log at warning level; the second appends the throwable's toString after a
     * colon.
     */
    public static void e(String tag, String msg) {
        Logger.tag(tag).w(msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Logger.tag(tag).w(msg + ": " + e);
    }
}
