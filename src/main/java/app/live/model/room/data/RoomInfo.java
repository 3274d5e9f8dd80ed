package app.live.model.room.data;

import java.util.List;

/**
 * Where a live room's long link connects: sections of server items.
 */
public class RoomInfo {
    public List<RoomSection> sections;
}
