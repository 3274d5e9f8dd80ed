/*
 * Builds and sends feed analytics events for a single category: a feed-load event and a
 * client-show event. Each is created through EventBuilder with the category, an event name and an
 * extra string, then filled with fields and sent. The category kept in the instance supplies
 * category_name, and resolveEnterFrom derives enter_from from it.
 */
package app.dp.news.feed.list.item;

import android.text.TextUtils;

import app.dp.news.feed.list.event.EventBuilder;
import app.dp.news.feed.list.log.AppLog;

public class NewsLogger {

    /**
     * Read on every log call, so assigning a new value changes the category of later events.
     */
    public String mCategory;

    public NewsLogger(String category) {
        this.mCategory = category;
    }

    // ======================= 静态/工具方法 =======================

    public static String resolveEnterFrom(String category) {
        // Only the exact string "__all__" gives click_headline; null, empty or any other category
        // gives click_category, since equals on the literal accepts null.
        return "__all__".equals(category)
                ? "click_headline"
                : "click_category";
    }

    // ======================= 事件上报 =======================

    public void logFeedLoad(long costTime, int actionType, int pageType, int status, String extra) {
        EventBuilder event = EventBuilder.create(mCategory, "feed_load", extra);
        event.putString("category_name", mCategory);
        event.putString("enter_from", resolveEnterFrom(mCategory));
        event.putLong("cost_time", costTime);
        event.putLong("action_type", actionType);
        event.putInt("page_type", pageType);
        event.putInt("status", status);
        // Sent only after every field is put, so all fields travel with the event.
        event.send();
    }

    public boolean logClientShow(long groupId, long durationMs, long maxDurationMs, String extra) {
        // A null or empty category, or the id -1, sends nothing and returns false; any other id,
        // such as 0 or -2, passes.
        if (TextUtils.isEmpty(mCategory) || groupId == -1) {
            AppLog.w("NewsLog", "news list show category or groupId exception");
            return false;
        }

        String enterFrom = resolveEnterFrom(mCategory);

        EventBuilder event = EventBuilder.create(mCategory, "client_show", extra);
        event.putString("category_name", mCategory);
        event.putLong("group_id", groupId);
        event.putLong("duration", durationMs);
        event.putLong("max_duration", maxDurationMs);
        // from_gid is always 0 for this event.
        event.putLong("from_gid", 0L);
        event.putString("enter_from", enterFrom);
        event.send();

        // true only reports that the checks passed and send was called.
        return true;
    }
}
