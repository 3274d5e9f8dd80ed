/*
 * Holds the inputs for one news detail page (a feed item, widget parameters, a tag and a channel)
 * and turns them into display strings and links. An instance is built by calling create() and then
 * chaining the setters, each of which returns the same object. Each getter reads from the item and
 * falls back to an empty string, or null for the object getters and the scene, when the item or
 * the field it needs is missing. getSourceLabel builds on getPublishTime, and getSourceUrl keeps
 * its result in cachedUrl.
 */
package app.sdk.news.impl.detail.text;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.sdk.news.impl.core.model.Article;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.VideoMeta;

public final class DetailParams {
    public FeedItem item;
    public DPWidgetNewsParams params;
    public String tag;
    public String channel;
    /**
     * Set only through withTimestamp, which writes this value and useTimestamp together.
     */
    public long timestamp = 0;
    public boolean useTimestamp = false;
    public boolean fromRelated;
    public long fromGid;

    /**
     * Filled lazily by getSourceUrl and reused by later calls.
     */
    public String cachedUrl;

    /**
     * One formatter shared by every instance; getPublishTime formats epoch milliseconds with it in
     * the device's default locale.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

    public static DetailParams create() {
        return new DetailParams();
    }

    public DetailParams tag(String tag) {
        this.tag = tag;

        return this;
    }

    public DetailParams channel(String channel) {
        this.channel = channel;

        return this;
    }

    public DetailParams item(FeedItem item) {
        this.item = item;

        return this;
    }

    public DetailParams params(DPWidgetNewsParams params) {
        this.params = params;

        return this;
    }

    public DetailParams withTimestamp(boolean use, long ts) {
        this.useTimestamp = use;
        this.timestamp = ts;

        return this;
    }

    public Article getArticle() {
        if (item != null) {
            return item.getArticle();
        }

        return null;
    }

    public VideoMeta getVideoMeta() {
        if (item != null) {
            return item.getVideoMeta();
        }

        return null;
    }

    /**
     * A non-empty tag is enough on its own; without one, both the item and the widget params must
     * be set.
     */
    public boolean isReady() {
        return hasTag() || (item != null && params != null);
    }

    /**
     * The URL is derived once from the item's source link through ApiUrls.withStartTime and then
     * reused. While the item or its link is null nothing is cached, so each later call tries again
     * and returns "" until then.
     */
    public String getSourceUrl() {
        if (TextUtils.isEmpty(cachedUrl)) {
            if (item != null && item.getSourceLink() != null) {
                cachedUrl = ApiUrls.withStartTime(item.getSourceLink());
            }
        }

        return TextUtils.isEmpty(cachedUrl) ? "" : cachedUrl;
    }

    public boolean hasTag() {
        return !TextUtils.isEmpty(tag);
    }

    public String getAuthorName() {
        if (null != item && null != item.getAuthor() && null != item.getAuthor().getName()) {
            return item.getAuthor().getName();
        }

        return "";
    }

    public String getAuthorAvatar() {
        if (null != item && null != item.getAuthor() && null != item.getAuthor().getAvatarUrl()) {
            return item.getAuthor().getAvatarUrl();
        }

        return "";
    }

    public String getAuthorProfileUrl() {
        if (null != item && null != item.getAuthorUrl()) {
            return item.getAuthorUrl();
        }

        return "";
    }

    /**
     * Joins the source name plus a fixed suffix with the publish time; without a source name the
     * result is only the time, and it is "" when the time is missing too.
     */
    public String getSourceLabel() {
        if (null == item) {
            return "";
        }

        String pref = "";
        if (null != item.getSourceName()) {
            pref = item.getSourceName() + "-头条号 ";
        }

        return pref + getPublishTime();
    }

    public String getScene() {
        if (params != null) {
            return params.mScene;
        }

        return null;
    }

    /**
     * When the item has no link of its own, one is formatted from the channel and the item id.
     */
    public String getDetailLink() {
        if (item != null) {
            String link = item.getLink();

            return TextUtils.isEmpty(link) ? ApiClient.formatLink(channel, item.getItemId()) : link;
        }

        return "";
    }

    /**
     * The publish time is held in seconds, so it is scaled to milliseconds before formatting;
     * 1,700,000,000 becomes 1,700,000,000,000 ms. Zero or negative values give "".
     */
    public String getPublishTime() {
        if (null == item) {
            return "";
        }

        return item.getPublishTimeSec() > 0 ? dateFormat.format(item.getPublishTimeSec() * 1000) : "";
    }

    public String getTitle() {
        return item == null ? "" : item.getTitle();
    }

    /** The item's comment page (the comment template for the channel and group id). */
    public String getCommentUrl() {
        return item == null ? "" : ApiClient.formatLink(channel, item.getGroupId());
    }

    /** Where the page was opened from: a related list or the channel's list. */
    public String getFrom() {
        return fromRelated ? "related" : channel;
    }
}
