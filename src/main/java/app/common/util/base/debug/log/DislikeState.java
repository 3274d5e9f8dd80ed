package app.common.util.base.debug.log;

import app.log.Logger;

/**
 * Reports an error that was caught and swallowed, with a message of where it happened.
 */
public final class DislikeState {

    public static void reportError(Throwable e, String message) {
        Logger.e("error", message + ": " + e);
    }

    public static void debug(String message) {
        Logger.d("debug", message);
    }
}
