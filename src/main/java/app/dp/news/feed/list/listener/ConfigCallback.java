package app.dp.news.feed.list.listener;

import org.json.JSONObject;

/** Hears a freshly fetched network config. */
public interface ConfigCallback {
    void onSuccess(JSONObject data);
}
