/*
 * Gson fills these fields from the feed answer: the "data" list becomes getItems and "req_id"
 * becomes getRequestId. Any field missing from the JSON stays null.
 */
package app.response;

import java.util.List;

import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

/** The items of a feed answer. */
public class FeedResponse {
    private List<FeedItem> data;
    @com.google.gson.annotations.SerializedName("req_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public List<FeedItem> getItems() {
        return data;
    }
}
