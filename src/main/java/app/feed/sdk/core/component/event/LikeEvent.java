package app.feed.sdk.core.component.event;

import grid.queue.TimedQueueItem;

/** Posted when an item's like changes: the item's group id. */
public class LikeEvent extends TimedQueueItem {
    private final long groupId;

    public LikeEvent(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
