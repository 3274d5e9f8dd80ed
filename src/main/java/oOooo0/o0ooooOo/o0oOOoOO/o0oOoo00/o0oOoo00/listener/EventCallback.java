/*
 * Event listener contract: a type and key identify it, and events arrive as EventData or JSON.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.listener;

import org.json.JSONObject;

public interface EventCallback {
    String getType();

    String getKey();

    void onEvent(EventData eventData);

    void handle(String type, JSONObject data);
}
