package app.event;

import java.util.Map;

/**
 * Receives the app's analytics events; agents are registered with app.pool.EventDispatcher, which fans each
 * event out to all of them.
 */
public interface EventAgent {
    void onEvent(String event);

    void onEvent(String event, Map<String, String> map);
}
