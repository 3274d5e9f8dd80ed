/*
 * One group of long-link servers; LongConnection connects only to the first item of the first
 * section.
 */
package app.live.model.room.data;

import java.util.List;

public class RoomSection {
    public List<RoomItem> items;
}
