/*
 * Fetches the stream's channel config, parsed as CategoryResponse.
 */
package app.net;

import app.api.ApiCallback;
import app.api.ApiUrls;
import app.response.CategoryResponse;

/** The channels the stream offers. */
public final class CategoryRequest {
    private CategoryRequest() {
    }

    public static void load(ApiCallback<CategoryResponse> callback) {
        // With a null query, only the access token is added.
        ApiCall.get(ApiUrls.streamConfigUrl(), null, CategoryResponse.class, callback);
    }
}
