package app.live.sdk.player;

/**
 * Listener of a live room's playback.
 */
public interface PlaybackCallback {

    /**
     * State of the live playback.
     */
    enum PlaybackState {
    }
}
