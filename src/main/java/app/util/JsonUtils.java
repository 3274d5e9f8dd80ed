package app.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON building without the checked exception. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONArray newArray() {
        return new JSONArray();
    }

    public static JSONObject newObject() {
        return new JSONObject();
    }

    public static void put(JSONObject obj, String key, long value) {
        putValue(obj, key, value);
    }

    public static void putValue(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
