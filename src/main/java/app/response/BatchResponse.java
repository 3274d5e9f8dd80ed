package app.response;

import com.google.gson.JsonElement;

/** The article infos of several items, as the feed API sends it. */
public class BatchResponse {
    private JsonElement data;
}
