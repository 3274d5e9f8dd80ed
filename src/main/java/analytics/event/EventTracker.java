package analytics.event;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.base.common.support.log.logger.Logger;
import app.client.core.agent.EventAgent;

/**
 * Event agent that only writes events to the "event" logger; map contents are never logged, only
 * their size.
 */
public final class EventTracker implements EventAgent {
    public final Logger.TaggedLogger getLogger() {
        return Logger.getLogger("event");
    }

    @Override
    public void logEventWithMap(String ev, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(ev, "event");
        Intrinsics.checkNotNullParameter(map, "map");
        // Only the entry count is logged, so a map of three pairs logs "[3]".
        getLogger().log("ev: " + ev + ", with map [" + map.size() + ']');
    }

    @Override
    public void logEvent(String ev) {
        Intrinsics.checkNotNullParameter(ev, "event");
        Logger.TaggedLogger logger = getLogger();
        logger.log("ev: " + ev);
    }

}
