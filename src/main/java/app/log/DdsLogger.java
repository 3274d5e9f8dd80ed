/*
 * Writes debug and info messages through one logger tagged "dds", prefixing each with the caller's
 * tag and a space, so tag "Net" with message "ok" logs "Net ok".
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;


/**
 * @Description:  dds日志输出.
 */
public final class DdsLogger {

    public static final DdsLogger instance = new DdsLogger();

    /**
     * Created once when the class loads and shared by both methods.
     */
    public static final Logger.Tagged logger = Logger.tag("dds");

    public final void debug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Null tags or messages throw here instead of being logged as "null".
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.debug(tag + " " + msg);
    }

    public final void info(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.info(tag + " " + msg);
    }
}
