package app.sdk.core.media.common.util;

import org.json.JSONObject;

/** Reads JSON values, with a default where the key is missing. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject optJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static long optLong(JSONObject json, String key, long fallback) {
        return json == null ? fallback : json.optLong(key, fallback);
    }

    public static int optInt(JSONObject json, String key, int fallback) {
        return json == null ? fallback : json.optInt(key, fallback);
    }
}
