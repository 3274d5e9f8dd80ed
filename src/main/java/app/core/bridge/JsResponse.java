package app.core.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.JsBridge;

/** An answer to a page's call: its values, sent to the call's callback through the bridge. */
public class JsResponse {
    private final JSONObject data = new JSONObject();
    private String callbackId;

    public static JsResponse create() {
        return new JsResponse();
    }

    public JsResponse callbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public JsResponse put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void send(JsBridge bridge) {
        if (bridge != null && callbackId != null) {
            bridge.send(callbackId, data);
        }
    }
}
