/*
 * Implements EventAgent by logging each event name under the "event" tag. Both overloads reject
 * null arguments, and the map overload logs only the map's size, not its entries.
 */
package analytics.event;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.event.EventAgent;
import app.log.Logger;

public final class EventTracker implements EventAgent {
    public final Logger.Tagged getLogger() {
        return Logger.getLogger("event");
    }

    @Override
    public void onEvent(String ev, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(ev, "event");
        Intrinsics.checkNotNullParameter(map, "map");
        getLogger().log("ev: " + ev + ", with map [" + map.size() + ']');
    }

    @Override
    public void onEvent(String ev) {
        Intrinsics.checkNotNullParameter(ev, "event");
        Logger.Tagged logger = getLogger();
        logger.log("ev: " + ev);
    }

}
