package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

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
    @SerializedName("display_type")
    private int displayType;
    @SerializedName("cell_type")
    private int cellType;
    @SerializedName("image_list")
    private List<Image> imageList;
    @SerializedName("filtered")
    private boolean filtered;
    @SerializedName("like_count")
    private long likeCount;
    @SerializedName("video_duration")
    private double videoDuration;
    @SerializedName("video_size")
    private long videoSize;
    @SerializedName("group_source")
    private int groupSource;
    private transient boolean selected;
    private transient boolean opened;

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

    public int getDisplayType() {
        return displayType;
    }

    public int getCellType() {
        return cellType;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /** An image of the item. */
    public static class Image {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public long getLikeCount() {
        return likeCount;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public int getGroupSource() {
        return groupSource;
    }

    /** The item's title and, as its subtitle, its source (the author); none without a source. */
    public TextInfo getTextInfo() {
        if (sourceName == null) return null;
        TextInfo info = new TextInfo();
        info.setTitle(title);
        info.setSubtitle(sourceName);
        return info;
    }
}
