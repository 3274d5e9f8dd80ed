package sdk.dp.core.feature.content.event;

/** The page's JS callback for a feed's video and ad-video events, named as the page's script knows them. */
public interface VideoEventCallback {
    void notifyEvent(String event);

    /** A play or continue event; dropped while shouldSkipPlay says so. */
    void notifyPlayEvent(String event);

    boolean shouldSkipPlay();
}
