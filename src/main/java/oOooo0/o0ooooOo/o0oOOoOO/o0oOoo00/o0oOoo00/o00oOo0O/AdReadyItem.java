package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.o00oOo0O;

import grid.queue.TimedQueueItem;

/** Posted when the ad of a slot is ready: the slot's ad id. */
public class AdReadyItem extends TimedQueueItem {
    private final String id;

    public AdReadyItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
