package app.draw.comment;

import java.util.List;

/** The draw feed's page: shows a page of items, or nothing (null) when the request failed. */
public interface FeedView {
    void showItems(boolean isRefresh, List<Object> items);
}
