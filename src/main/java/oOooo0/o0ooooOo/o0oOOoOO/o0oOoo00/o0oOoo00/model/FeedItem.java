package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

import com.google.gson.annotations.SerializedName;

/** One item of the feed API's stream, as its JSON names it. */
public class FeedItem {
    @SerializedName("item_id")
    private long itemId;
    @SerializedName("group_id")
    private long groupId;
    @SerializedName("title")
    private String title;
    @SerializedName("source")
    private String sourceName;
    @SerializedName("category")
    private String category;
    @SerializedName("behot_time")
    private long cursor;

    public long getItemId() {
        return itemId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getCategory() {
        return category;
    }

    public long getCursor() {
        return cursor;
    }
}
