package app.core.event;

import grid.queue.TimedQueueItem;

/** The user favored or un-favored an item: queued so that other pages showing the same group id can follow. */
public class FavorEvent extends TimedQueueItem {
    private long groupId;
    private boolean favored;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setFavored(boolean value) {
        this.favored = value;
    }

    public void post() {
        enqueue();
    }
}
