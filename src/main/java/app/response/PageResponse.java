package app.response;

import com.google.gson.JsonElement;

/** A page of the stream, as the feed API sends it. */
public class PageResponse {
    private JsonElement data;
}
