package app.live.sdk.player;

/**
 * Where SdkLogger writes; the app hands one in through LivePlayerManager.setLogger.
 */
public interface Logger {
    void log(String tag, String message);

    void log(String tag, String message, Throwable throwable);
}
