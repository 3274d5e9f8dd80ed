/*
 * Formats a message with up to three key=value pairs and passes it, under one fixed tag, to the
 * Logger taken from LivePlayerManager. Each pair is appended after three spaces, so
 * logOne("start", "id", 5) sends "start   id=5". logParams and logError only delegate to logTwo
 * and logThrowable.
 */
package app.live.sdk.player;

public class SdkLogger {

    private static final String TAG = "KSLiveSDK";
    /**
     * Read once, when this class is first initialized. If setLogger is called on the manager after
     * that, the field stays null and every method here silently does nothing.
     */
    public static final Logger logger = LivePlayerManager.getInstance().getLogger();

    public static void logThrowable(String message, Throwable throwable) {
        if (logger != null) {
            logger.log(TAG, message, throwable);
        }
    }

    public static void log(String message) {
        if (logger != null) {
            logger.log(TAG, message);
        }
    }

    public static void logOne(String message, String key, Object value) {
        if (logger != null) {
            logger.log(TAG, message + "   " + key + "=" + valueToString(value));
        }
    }

    public static void logOneWithThrowable(String message, String key, Object value, Throwable throwable) {
        if (logger != null) {
            logger.log(TAG, message + "   " + key + "=" + valueToString(value), throwable);
        }
    }

    public static void logTwo(String message, String key1, Object value1, String key2, Object value2) {
        if (logger != null) {
            logger.log(TAG, message + "   " + key1 + "=" + valueToString(value1) + "   " + key2 + "=" + valueToString(value2));
        }
    }

    public static void logTwoWithThrowable(String message, String key1, Object value1, String key2, Object value2, Throwable throwable) {
        if (logger != null) {
            logger.log(TAG, message + "   " + key1 + "=" + valueToString(value1) + "   " + key2 + "=" + valueToString(value2), throwable);
        }
    }

    public static void logThree(String message, String key1, Object value1, String key2, Object value2, String key3, Object value3) {
        if (logger != null) {
            logger.log(TAG, message + "   " + key1 + "=" + valueToString(value1) + "   " + key2 + "=" + valueToString(value2) + "   " + key3 + "=" + valueToString(value3));
        }
    }

    public static void logParams(String message, String key1, Object value1, String key2, Object value2) {
        logTwo(message, key1, value1, key2, value2);
    }

    public static void logError(String message, Throwable throwable) {
        logThrowable(message, throwable);
    }

    /**
     * A null value prints as the text "null" instead of throwing, so any key may be paired with a
     * missing value.
     */
    public static String valueToString(Object value) {
        return value != null ? value.toString() : "null";
    }
}
