/*
 * Keeps the news channels in a static copy-on-write list that load fills from the categories
 * request and getTabItems reads. While the list is empty, getTabItems answers a single "__all__"
 * item. Otherwise it answers a fresh copy, so callers can change their list without touching the
 * shared one.
 */
package app.dp.news.feed.list.util;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.dp.news.feed.list.model.NewsChannelConfig.NewsListItem;
import app.response.CategoryResponse;

/** The news channels, as the feed API's categories give them; the headline channel until they are loaded. */
public final class NewsDataSource {
    private static final List<NewsListItem> channels = new CopyOnWriteArrayList<>();

    private NewsDataSource() {
    }

    /**
     * The scene argument is not read, so every scene gets the same channels.
     */
    public static List<NewsListItem> getTabItems(String scene) {
        if (channels.isEmpty()) {
            return Collections.singletonList(new NewsListItem("__all__", "__all__"));
        }
        return new ArrayList<>(channels);
    }

    /** Loads the channels, then runs done, whether they loaded or not. */
    public static void load(final Runnable done) {
        ApiClient.getInstance().requestCategories(new ApiCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse data) {
                // A reply without a JSON array leaves the earlier channels in place, but done
                // still runs.
                if (data != null && data.getData() != null && data.getData().isJsonArray()) {
                    List<NewsListItem> loaded = new ArrayList<>();
                    for (JsonElement channel : data.getData().getAsJsonArray()) {
                        // Each array element is read as a string and used for both constructor
                        // arguments. An element that is not a primitive makes getAsString throw.
                        loaded.add(new NewsListItem(channel.getAsString(), channel.getAsString()));
                    }
                    // The new list is built first, so a failing element leaves the shared list as
                    // it was. An empty array clears it, and getTabItems then falls back to
                    // "__all__".
                    channels.clear();
                    channels.addAll(loaded);
                }
                done.run();
            }

            @Override
            public void onError(int code, String msg, CategoryResponse data) {
                done.run();
            }
        });
    }
}
