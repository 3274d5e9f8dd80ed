/*
 * Asks the ad site config endpoint, through ApiCall, for the ad site of a city, sending the city
 * and the local site name.
 */
package app.net;

import java.util.LinkedHashMap;
import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiUrls;
import app.response.LocationResponse;

/** The ad site of a city. */
public final class AdEventHub {
    private AdEventHub() {
    }

    public static void load(String city, String localAdSite, ApiCallback<LocationResponse> callback) {
        // A LinkedHashMap keeps city ahead of local_ad_site in the query string.
        Map<String, String> query = new LinkedHashMap<>();
        query.put("city", city);
        query.put("local_ad_site", localAdSite);
        ApiCall.get(ApiUrls.adSiteConfigUrl(), query, LocationResponse.class, callback);
    }
}
