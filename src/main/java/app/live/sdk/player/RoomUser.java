package app.live.sdk.player;

/**
 * A user in a live room.
 */
public class RoomUser {
    public String id;
}
