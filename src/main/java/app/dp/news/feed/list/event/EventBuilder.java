/*
 * Collects a stat's values in insertion order, then turns each into its string form and hands the
 * event name and that map to EventDispatcher in one call.
 */
package app.dp.news.feed.list.event;

import java.util.LinkedHashMap;
import java.util.Map;

import app.pool.EventDispatcher;

/** One news stat: its name and values (kept as given, numbers and booleans typed), sent through the app's event dispatcher as text. */
public final class EventBuilder {
    private final String event;
    /**
     * Putting a key again replaces its value but keeps the key in its first place in the order.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private EventBuilder(String event) {
        this.event = event;
    }

    public static EventBuilder create(String category, String event, String extra) {
        EventBuilder builder = new EventBuilder(event);
        if (extra != null) {
            builder.putString("extra", extra);
        }
        return builder;
    }

    public EventBuilder putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public EventBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public EventBuilder putLong(String key, long value) {
        return put(key, value);
    }

    public EventBuilder putInt(String key, int value) {
        return put(key, value);
    }

    public void send() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            // String.valueOf gives "3" for putInt("count", 3) and "true" for a boolean; a null
            // value stays null instead of becoming "null".
            map.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        EventDispatcher.dispatch(event, map);
    }
}
