/*
 * Wraps org.json's opt methods and put so callers need no try block. Reads on a null object return
 * null or the given fallback, and a put that throws JSONException is dropped.
 */
package app.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes a JSON object's values without the checked exception; a missing object or key reads as empty. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject newJson() {
        return new JSONObject();
    }

    public static JSONArray newArray() {
        return new JSONArray();
    }

    public static String getString(JSONObject json, String key) {
        // A null fallback means a missing key gives null rather than an empty string.
        return json == null ? null : json.optString(key, null);
    }

    public static int getInt(JSONObject json, String key) {
        // A null object, a missing key or an unconvertible value reads as 0.
        return optInt(json, key, 0);
    }

    public static int optInt(JSONObject json, String key, int fallback) {
        // optInt converts a numeric string such as "12" to 12; a value it cannot convert gives the
        // fallback.
        return json == null ? fallback : json.optInt(key, fallback);
    }

    public static long optLong(JSONObject json, String key, long fallback) {
        return json == null ? fallback : json.optLong(key, fallback);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static Object opt(JSONObject json, String key) {
        return json == null ? null : json.opt(key);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            // Unlike the readers, this has no null check, so json must be non-null.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
