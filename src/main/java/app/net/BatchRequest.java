/*
 * Asks the article info endpoint for several items in one request.
 */
package app.net;

import java.util.Collections;

import app.api.ApiCallback;
import app.api.ApiUrls;
import app.response.BatchResponse;

/** The article infos of several items at once. */
public final class BatchRequest {
    private BatchRequest() {
    }

    public static void load(ApiCallback<BatchResponse> callback, String[] apiKeys) {
        // The keys are joined with commas; an empty array sends an empty group_ids.
        ApiCall.get(ApiUrls.articleInfoUrl(), Collections.singletonMap("group_ids", String.join(",", apiKeys)),
                BatchResponse.class, callback);
    }
}
