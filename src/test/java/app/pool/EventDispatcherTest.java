package app.pool;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import analytics.event.EventTracker;
import app.base.core.common.AdEventHub;
import app.event.EventAgent;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    static final class Recorder implements EventAgent {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onEvent(String event) {
            seen.add(event);
        }

        @Override
        public void onEvent(String event, Map<String, String> map) {
            seen.add(event + map);
        }
    }

    @Before
    public void clearAgents() {
        EventDispatcher.agents.clear();
    }

    @Test
    public void everyFormReachesTheRegisteredAgents() {
        Recorder recorder = new Recorder();
        EventDispatcher.INSTANCE.register(new EventTracker());
        EventDispatcher.INSTANCE.register(recorder);
        EventDispatcher.INSTANCE.logEvent("a");
        EventDispatcher.INSTANCE.track("b");
        EventDispatcher.INSTANCE.report("c");
        EventDispatcher.INSTANCE.dispatchEvent("d");
        EventDispatcher.dispatch("e");
        EventDispatcher.dispatch("f", Collections.singletonMap("k", "v"));
        Bundle params = new Bundle();
        params.putLong("duration", 5L);
        EventDispatcher.dispatchWithParams("g", params);
        AdEventHub.INSTANCE.trackEvent("h");
        assertEquals(List.of("a", "b", "c", "d", "e", "f{k=v}", "g{duration=5}", "h"), recorder.seen);
    }

    @Test
    public void anAgentOfAnAlreadyRegisteredClassIsDropped() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        EventDispatcher.INSTANCE.register(first);
        EventDispatcher.INSTANCE.register(second);
        EventDispatcher.INSTANCE.onEvent("x");
        assertEquals(List.of("x"), first.seen);
        assertEquals(0, second.seen.size());
    }
}
