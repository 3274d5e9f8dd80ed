package app.net;

import java.util.Collections;

import app.api.ApiCallback;
import app.response.StatsResponse;

/** Reports an item action (a draw) or a tag to the url the caller names. */
public final class StatsRequest {
    private StatsRequest() {
    }

    public static void loadStats(String url, long draw, ApiCallback<StatsResponse> callback) {
        ApiCall.get(url, Collections.singletonMap("draw", String.valueOf(draw)), StatsResponse.class, callback);
    }

    public static void loadTag(String url, long tagId, ApiCallback<StatsResponse> callback) {
        ApiCall.get(url, Collections.singletonMap("tag_id", String.valueOf(tagId)), StatsResponse.class, callback);
    }
}
