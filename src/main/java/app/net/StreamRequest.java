package app.net;

import java.util.Collections;

import app.api.ApiCallback;
import app.api.ApiUrls;
import app.response.FeedResponse;

/** The items related to one item of a channel, after a cursor. */
public final class StreamRequest {
    private StreamRequest() {
    }

    public static void load(String channel, long itemId, long cursor, ApiCallback<FeedResponse> callback) {
        ApiCall.get(String.format(ApiUrls.relatedUrl(), channel, itemId),
                Collections.singletonMap("cursor", String.valueOf(cursor)), FeedResponse.class, callback);
    }
}
