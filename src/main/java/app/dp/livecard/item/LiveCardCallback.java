package app.dp.livecard.item;

import java.util.List;

/** Shows the live cards' pages: a page of cards, or nothing (null) when the request failed. */
public interface LiveCardCallback {
    void onCards(boolean isRefresh, List<Object> items);
}
