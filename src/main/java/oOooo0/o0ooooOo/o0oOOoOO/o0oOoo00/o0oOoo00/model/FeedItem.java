/*
 * Gson model of one feed item, mapped from the API's JSON keys through @SerializedName. The
 * transient fields (selected, opened, liked, favored) are local UI state that Gson neither reads
 * nor writes. getJson turns the item back into an org.json object. getTextInfo, getDate and bindTo
 * derive the row's text and date and attach the item to a view.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

import com.google.gson.annotations.SerializedName;

import app.draw.comment.CommentModel;

import java.util.List;

/** One item of the feed API's stream, as its JSON names it; a comment panel is about one. */
public class FeedItem extends CommentModel {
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
    /**
     * The API's behot_time is exposed as the item's cursor.
     */
    @SerializedName("behot_time")
    private long cursor;
    @SerializedName("display_type")
    private int displayType;
    @SerializedName("cell_type")
    private int cellType;
    @SerializedName("image_list")
    private List<Image> imageList;
    /**
     * A key missing from the JSON leaves the field at its Java default, so a missing filtered
     * reads as false and missing numbers read as 0.
     */
    @SerializedName("filtered")
    private boolean filtered;
    /**
     * Transient: Gson skips this field, so it is lost on each parse and does not appear in
     * getJson.
     */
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

        public void loadInto(android.widget.ImageView view) {
            // Glide.with(view) ties the load to the lifecycle of the view's host.
            com.bumptech.glide.Glide.with(view).load(url).into(view);
        }
    }

    @SerializedName("link")
    private String link;
    @SerializedName("source_link")
    private String sourceLink;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("author_url")
    private String authorUrl;
    @SerializedName("publish_time")
    private long publishTimeSec;
    @SerializedName("group_source")
    private int groupSource;
    @SerializedName("author")
    private Author author;
    @SerializedName("article")
    private app.sdk.news.impl.core.model.Article article;
    @SerializedName("video")
    private VideoMeta videoMeta;
    @SerializedName("like_count")
    private long likeCount;
    /**
     * Local like state only. The count in likeCount is not changed by it.
     */
    private transient boolean liked;
    private transient boolean favored;

    public String getLink() {
        return link;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public long getPublishTimeSec() {
        return publishTimeSec;
    }

    public int getGroupSource() {
        return groupSource;
    }

    public Author getAuthor() {
        return author;
    }

    public app.sdk.news.impl.core.model.Article getArticle() {
        return article;
    }

    public VideoMeta getVideoMeta() {
        return videoMeta;
    }

    /**
     * True whenever the video object was present in the JSON, whatever its contents.
     */
    public boolean hasVideo() {
        return videoMeta != null;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFavored() {
        return favored;
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
    }

    /** Who made the item. */
    public static class Author {
        private String name;
        @SerializedName("avatar_url")
        private String avatarUrl;

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }

    @SerializedName("video_duration")
    private double videoDuration;
    @SerializedName("video_size")
    private long videoSize;
    @SerializedName("score")
    private double score;
    @SerializedName("live_card")
    private boolean liveCard;
    @SerializedName("code_id")
    private String codeId;

    public double getVideoDuration() {
        return videoDuration;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public double getScore() {
        return score;
    }

    /** A live stream's card (live cards feed); its author is the anchor whose stream it shows. */
    public boolean isLiveCard() {
        return liveCard;
    }

    /** An ad's card: the item carries the ad code of its slot. */
    public boolean isAdCard() {
        // Any non-null code counts, including an empty string.
        return codeId != null;
    }

    public String getCodeId() {
        return codeId;
    }

    /** The item as the API's JSON. */
    public org.json.JSONObject getJson() {
        try {
            // Gson writes the @SerializedName keys, so the output uses the API's names and leaves
            // out the transient fields.
            return new org.json.JSONObject(new com.google.gson.Gson().toJson(this));
        } catch (org.json.JSONException e) {
            // On a parse failure the caller gets an empty object, not null.
            return new org.json.JSONObject();
        }
    }

    public long getLikeCount() {
        return likeCount;
    }

    /** The item's title and, as its subtitle, its source (the author); none without a source. */
    public TextInfo getTextInfo() {
        // A null source yields null even when the title is set. A null title with a source still
        // yields an info object.
        if (sourceName == null) return null;
        TextInfo info = new TextInfo();
        info.setTitle(title);
        info.setSubtitle(sourceName);
        return info;
    }

    /** The row shows this item: the view carries it as its tag. */
    public void bindTo(android.view.View view) {
        // Replaces any tag the view already had. Readers get the item back by casting getTag().
        view.setTag(this);
    }

    public String getDate() {
        // The seconds are multiplied by 1000 into milliseconds as a long, for example 90 becomes
        // 90000. A value of 0 or below gives "".
        return publishTimeSec > 0 ? app.sdk.news.impl.detail.text.DetailParams.dateFormat.format(publishTimeSec * 1000) : "";
    }
}
