/*
 * Builds a map of named values and turns it into a JSON object string. The map is concurrent, so
 * put may be called from several threads. put drops empty keys and null values, which a
 * ConcurrentHashMap would otherwise reject.
 */
package app.jsbridge;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsParams {

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static JsParams create() {
        return new JsParams();
    }

    public JsParams put(String key, Object value) {
        // For example, put("a", 1).put("", 2).put("b", null) leaves only a, which serializes to
        // {"a":1}.
        if (TextUtils.isEmpty(key) || value == null) {
            return this;
        }
        values.put(key, value);
        return this;
    }

    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();

        // JSONObject.put throws JSONException for NaN or infinite numbers. In that case the whole
        // result becomes an empty string.
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            return jsonObject.toString();
        } catch (JSONException e) {
        }

        return "";
    }

}
