package app.core.event;

import grid.queue.TimedQueueItem;

/** The user liked or un-liked an item: queued so that other pages showing the same group id can follow. */
public class LikeEvent extends TimedQueueItem {
    private long groupId;
    private boolean liked;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setLiked(boolean value) {
        this.liked = value;
    }

    public void post() {
        enqueue();
    }
}
