package widget.news;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

/**
 * A news widget's request: its news params, the feed url (the feed API's stream when empty) and its draw card.
 */
public class NewsWidgetConfig {
    public final DPWidgetNewsParams newsParams;
    public final String url;
    public final String drawCard;

    public NewsWidgetConfig(DPWidgetNewsParams newsParams, String url, String drawCard) {
        this.newsParams = newsParams;
        this.url = url;
        this.drawCard = drawCard;
    }
}
