/*
 * Sends two analytics events for the live card feed, each tagged with the caller's tag and the
 * fixed live-square category: one for how long a feed load took, one for how long a card stayed on
 * screen.
 */
package app.dp.livecard.item;

import app.dp.news.feed.list.event.EventBuilder;
import app.dp.news.feed.list.log.AppLog;

public class LiveCardLogger {
    /**
     * page_type is always 1; actionType is the presenter's request type widened to a long, so a
     * load-more passing 2 sends action_type 2.
     */
    public void logFeedLoad(long costTime, int actionType, int status, String tag) {
        EventBuilder builder = EventBuilder.create("saas_live_square_sati", "feed_load", tag);
        builder.putString("category_name", "saas_live_square_sati");
        builder.putLong("cost_time", costTime);
        builder.putLong("action_type", actionType);
        builder.putInt("page_type", 1);
        builder.putInt("status", status);
        builder.send();
    }

    //直播卡片展示打点
    public boolean logClientShow( long group_id, long duration, long maxDuration, String tag) {
        // -1 means there is no usable group id, so nothing is sent and false tells the caller the
        // show event was dropped.
        if (group_id == -1) {
            AppLog.i("LiveCardLog", "live card list show groupId exception");
            return false;
        }
        EventBuilder builder = EventBuilder.create("saas_live_square_sati", "client_show", tag);
        builder.putString("category_name", "saas_live_square_sati");
        builder.putLong("group_id", group_id);
        builder.putLong("duration", duration);
        builder.putLong("max_duration", maxDuration);
        builder.putLong("from_gid", 0L);
        builder.send();
        return true;
    }
}
