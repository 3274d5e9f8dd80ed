/*
 * Loads one stream page for an api key, sending its type and minBehotTime as decimal strings.
 */
package app.net;

import java.util.LinkedHashMap;
import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiUrls;
import app.response.PageResponse;

/** A page of the stream for an api key, older than minBehotTime. */
public final class PageRequest {
    private PageRequest() {
    }

    public static void load(String apiKey, int type, long minBehotTime, String listEntrance, String userInfo,
                            ApiCallback<PageResponse> callback) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("category", apiKey);
        query.put("type", String.valueOf(type));
        query.put("min_behot_time", String.valueOf(minBehotTime));
        // The list entrance and user info are optional and are left out of the query when null.
        if (listEntrance != null) query.put("list_entrance", listEntrance);
        if (userInfo != null) query.put("user_info", userInfo);
        ApiCall.get(ApiUrls.streamUrl(), query, PageResponse.class, callback);
    }
}
