package app.response;

import com.google.gson.JsonElement;

/** The ad site of a city, as the feed API sends it. */
public class LocationResponse {
    private JsonElement data;
}
