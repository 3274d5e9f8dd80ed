package app.live.model.room.data;

/**
 * One long-link server, its address as host:port.
 */
public class RoomItem {
    public String address;
}
