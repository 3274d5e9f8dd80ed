package app.dp.news.feed.list.event;

import java.util.LinkedHashMap;
import java.util.Map;

import app.pool.EventDispatcher;

/** One news stat: its name and values, sent through the app's event dispatcher. */
public final class EventBuilder {
    private final String event;
    private final Map<String, String> values = new LinkedHashMap<>();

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

    public EventBuilder putLong(String key, long value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public EventBuilder putInt(String key, int value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public void send() {
        EventDispatcher.dispatch(event, values);
    }
}
