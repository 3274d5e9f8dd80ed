/*
 * Builds and sends analytics events for a grid feed: two avatar-click events and a client_show
 * exposure event carrying a category, group id and durations. Callers reach it through the lazily
 * created shared instance from getInstance. Each report method fills a fresh EventBuilder and
 * calls send, so calls share no state beyond that instance.
 */
package app.feed.grid;

import android.text.TextUtils;

import app.dp.news.feed.list.event.EventBuilder;
import app.dp.news.feed.list.log.AppLog;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

public class GridEventReporter {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built object to other
     * threads.
     */
    public static volatile GridEventReporter instance;

    public static GridEventReporter getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (GridEventReporter.class) {
                if (instance == null) {
                    instance = new GridEventReporter();
                }
            }
        }
        return instance;
    }

    public void reportAvatarClick(String eventTag,
                                  FeedItem feedItem,
                                  String position) {
        // A null item sends nothing.
        if (feedItem == null) {
            return;
        }
        // The position argument only goes into create; the "position" field is always "detail",
        // and enter_from, category_name and list_entrance are fixed literals.
        EventBuilder event = EventBuilder.create(eventTag, "rt_click_avatar", position);
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("enter_from", "click_category");
        event.putString("category_name", "hotsoon_video");
        event.putString("position", "detail");
        event.putString("list_entrance", "");
        event.send();
    }

    public void reportAvatarClickWithId(String eventTag,
                                        FeedItem feedItem,
                                        String position) {
        if (feedItem == null) {
            return;
        }
        // The payload matches reportAvatarClick and only the event name differs, so a field change
        // made in one method should be made in the other.
        EventBuilder event = EventBuilder.create(eventTag, "rt_click_avatar_id", position);
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("enter_from", "click_category");
        event.putString("category_name", "hotsoon_video");
        event.putString("position", "detail");
        event.putString("list_entrance", "");
        event.send();
    }

    /**
     * 瀑布流曝光埋点
     *
     * @param category    当前category名称
     * @param groupId     分组id
     * @param duration    累计时长
     * @param maxDuration 最大时长
     */
    public void reportGridClientShow(String category, long groupId, long duration, long maxDuration, String tagPageId) {
        // A groupId of -1 counts as unset, and such calls are logged as errors and dropped;
        // duration and maxDuration are not checked.
        if (TextUtils.isEmpty(category) || groupId == -1) {
            AppLog.e("GridLog", "grid client show category or groupId exception");
            return;
        }
        // category is both the builder's first argument and the category_name field, and tagPageId
        // fills the third slot.
        EventBuilder event = EventBuilder.create(category, "client_show", tagPageId);
        event.putString("category_name", category);
        event.putLong("group_id", groupId);
        event.putLong("duration", duration);
        event.putLong("max_duration", maxDuration);
        event.send();
        AppLog.d("gridClientShow groupId = " + groupId + ", duration = " + duration + ", maxDuration = " + maxDuration);
    }
}
