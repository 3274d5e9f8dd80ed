package app.event;

import grid.queue.TimedQueueItem;

/** An ad slot's ad has come: queued so that feeds holding a page for it can show the page. */
public class AdEvent extends TimedQueueItem {
    private final String adId;

    public AdEvent(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}
