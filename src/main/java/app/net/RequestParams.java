package app.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a feed request asks for: the channel, the card kind and the url of a paged feed; ApiClient copies it
 * before a load.
 */
public final class RequestParams {
    private String channel;
    private String drawCard;
    private boolean drawMode;
    private String cardType;
    private String targetUrl;
    private long cursor;
    private final Map<String, String> extra = new LinkedHashMap<>();

    public static RequestParams create() {
        return new RequestParams();
    }

    public static RequestParams copyOf(RequestParams other) {
        RequestParams copy = new RequestParams();
        if (other != null) {
            copy.channel = other.channel;
            copy.drawCard = other.drawCard;
            copy.drawMode = other.drawMode;
            copy.cardType = other.cardType;
            copy.targetUrl = other.targetUrl;
            copy.cursor = other.cursor;
            copy.extra.putAll(other.extra);
        }
        return copy;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDrawCard(String drawCard) {
        this.drawCard = drawCard;
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /** Asks for the items after this one (its behot time); 0 for the first page. */
    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    String getTargetUrl() {
        return targetUrl;
    }

    /** The query parameters of the feed request. */
    Map<String, String> query() {
        Map<String, String> query = new LinkedHashMap<>();
        if (channel != null) query.put("category", channel);
        if (drawCard != null) query.put("draw_card", drawCard);
        if (drawMode) query.put("draw_mode", "1");
        if (cardType != null) query.put("card_type", cardType);
        if (cursor > 0) query.put("min_behot_time", String.valueOf(cursor));
        query.putAll(extra);
        return query;
    }

    /** open, refresh or loadmore. */
    public void setMode(String mode) {
        put("mode", mode);
    }

    /** The request's kind, as setMode. */
    public void setType(String type) {
        setMode(type);
    }

    /** The page's code, its category: as setChannel. */
    public void setCodeId(String codeId) {
        setChannel(codeId);
    }

    /** The page's scene, as setSceneTag. */
    public void setScene(String scene) {
        setSceneTag(scene);
    }

    /** The ad slot the page leaves room for. */
    public void setCacheKey(String cacheKey) {
        put("cache_key", cacheKey);
    }

    /** The scores of items seen since the last request (JSON). */
    public void setPendingItems(String items) {
        put("item_scores", items);
    }

    public void setSceneTag(String sceneTag) {
        put("scene", sceneTag);
    }

    private void put(String key, String value) {
        if (value != null) extra.put(key, value);
    }
}
