package app.net;

import android.text.TextUtils;

import app.api.ApiCallback;
import app.api.ApiUrls;
import app.response.FeedResponse;

/** Loads a page of the feed stream for a channel. */
public final class FeedRequest {
    private FeedRequest() {
    }

    public static void load(ApiCallback<FeedResponse> callback, RequestParams params) {
        ApiCall.get(ApiUrls.streamUrl(), params.query(), FeedResponse.class, callback);
    }

    /** A paged feed: its own url when the params name one, else the stream. */
    public static void loadPaged(ApiCallback<FeedResponse> callback, RequestParams params) {
        String url = TextUtils.isEmpty(params.getTargetUrl()) ? ApiUrls.streamUrl() : params.getTargetUrl();
        ApiCall.get(url, params.query(), FeedResponse.class, callback);
    }
}
