package app.response;

import com.google.gson.JsonElement;

/** The channels of the stream, as the feed API sends it. */
public class CategoryResponse {
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
