package app.player.events;

import app.live.sdk.player.PlaybackCallback;

/**
 * Receives playback state change notifications from the underlying player.
 */
public interface PlayerEventListener {
    /**
     * Reports the new state together with whether playback is active.
     */
    void onStateChanged(PlaybackCallback.PlaybackState state, boolean isPlaying);

    void onReady();
}
