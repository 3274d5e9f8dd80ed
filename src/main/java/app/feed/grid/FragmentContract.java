package app.feed.grid;

import java.util.List;

/** The page a feed presenter serves: it hears each page of items (null when the request failed). */
public interface FragmentContract {
    void onDataLoaded(boolean isRefresh, List data);
}
