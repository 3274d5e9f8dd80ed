package app.feed.sdk.core.component.utils;

import app.log.Logger;

/** The content pages' log. */
public final class AppLog {
    private AppLog() {
    }

    public static void d(String msg) {
        Logger.tag("dp").debug(msg);
    }

    public static void d(String tag, String msg) {
        Logger.tag(tag).debug(msg);
    }

    public static void i(String tag, String msg) {
        Logger.tag(tag).i(msg);
    }

    public static void e(String tag, String msg) {
        Logger.tag(tag).w(msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Logger.tag(tag).w(msg + ": " + e);
    }
}
