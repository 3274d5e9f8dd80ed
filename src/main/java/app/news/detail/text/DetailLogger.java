package app.news.detail.text;

import app.dp.news.feed.list.event.EventBuilder;
import app.dp.news.feed.list.item.NewsLogger;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

/**
 * The detail page's stats: entering, like, favor, the read percent and the stay time on exit, each with the item,
 * its channel and where it was opened from. Each answers whether it was sent, and the page then tells the host.
 */
public class DetailLogger {
    private final String category;
    private final FeedItem feed;
    private final boolean fromRelated;
    private final long fromGid;
    private final String from;
    private final String scene;

    public DetailLogger(String category, FeedItem feed, boolean fromRelated, long fromGid, String from, String scene) {
        if (feed == null || category == null || category.isEmpty()) {
            throw new IllegalArgumentException("detail log needs a category and a feed");
        }
        this.category = category;
        this.feed = feed;
        this.fromRelated = fromRelated;
        this.fromGid = fromGid;
        this.from = from;
        this.scene = scene;
    }

    /** Opened from a related list: "click_related"; else as the list of its channel was opened. */
    public String getEnterFrom() {
        return fromRelated ? "click_related" : NewsLogger.resolveEnterFrom(category);
    }

    private EventBuilder event(String name) {
        EventBuilder event = EventBuilder.create(category, name, scene)
                .putLong("group_id", feed.getGroupId())
                .putLong("item_id", feed.getItemId())
                .putString("category_name", category)
                .putString("enter_from", getEnterFrom())
                .putString("from", from);
        if (fromRelated) {
            event.putLong("from_gid", fromGid);
        }
        return event;
    }

    public boolean onEnter() {
        event("news_detail_enter").send();
        return true;
    }

    public boolean sendLike() {
        event("news_like").send();
        return true;
    }

    public boolean sendFavor() {
        event("news_favor").send();
        return true;
    }

    public boolean reportPercent(int percent) {
        event("news_read_percent").putInt("percent", percent).send();
        return true;
    }

    public boolean reportExit(long durationMs) {
        event("news_detail_exit").putLong("stay_time", durationMs).send();
        return true;
    }
}
