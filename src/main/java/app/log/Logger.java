package app.log;

import android.util.Log;

/**
 * The app's logger: static calls log under the default tag, {@link #tag} (also reached as getLogger, scoped,
 * forTag and create) gives a logger bound to one tag.
 */
public final class Logger {
    public static final String DEFAULT_TAG = "app";

    private Logger() {
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    /** The logger under the default tag (com.mc.cpyr's callers reach it as getInstance). */
    public static Tagged getInstance() {
        return tag(DEFAULT_TAG);
    }

    public static Tagged getLogger(String tag) {
        return tag(tag);
    }

    public static Tagged scoped(String tag) {
        return tag(tag);
    }

    public static void log(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** A logger bound to one tag. */
    public static final class Tagged {
        public final String tag;

        public Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void d(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void debug(String msg) {
            d(msg);
        }

        public void i(String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void info(String msg) {
            i(msg);
        }

        public void w(String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        public void warn(String msg) {
            w(msg);
        }

        public void e(String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        public void error(String msg) {
            e(msg);
        }
    }
}
