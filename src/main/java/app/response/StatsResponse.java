package app.response;

import com.google.gson.JsonElement;

/** The answer to a reported action, as the feed API sends it. */
public class StatsResponse {
    private JsonElement data;
}
