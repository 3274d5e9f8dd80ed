package app.core.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

/** A page's message through the JS bridge: the native function it names, its params and its callback id. */
public class JsMessage {
    public final String func;
    public final JSONObject params;
    public final String callbackId;

    public JsMessage(String func, JSONObject params, String callbackId) {
        this.func = func;
        this.params = params;
        this.callbackId = callbackId;
    }

    public boolean hasCallback() {
        return !TextUtils.isEmpty(callbackId);
    }
}
