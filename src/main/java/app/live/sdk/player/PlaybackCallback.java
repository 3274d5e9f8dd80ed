package app.live.sdk.player;

import java.util.List;

import app.live.model.room.data.RoomInfo;

/**
 * Listener of a live room's playback.
 */
public interface PlaybackCallback {

    /**
     * State of the live playback.
     */
    enum PlaybackState {
        PLAYING, PAUSED, COMPLETED, ERROR
    }

    String getDeviceId();

    String getToken();

    String getUserId();

    /** Where the room's long link connects, unless PlayerConfig names a server. */
    RoomInfo getRoomInfo();

    List<String> getIdList();
}
