package app.core.model;

import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

/** A news item as the host's listener gets it: the item and its channel. */
public class NewsData {
    public final FeedItem feed;
    public final String category;

    public NewsData(FeedItem feed, String category) {
        this.feed = feed;
        this.category = category;
    }
}
