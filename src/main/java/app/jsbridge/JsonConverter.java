/*
 * Converts bridge parameters between JSON text and objects. JSONObject targets and values are
 * handled by org.json directly, and every other type goes through the ParamConverter. Both
 * directions check that the text is wrapped in braces. That check throws only while JsBridgeLogger
 * is enabled, so with logging off, non-object text passes through.
 */
package app.jsbridge;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
    public ParamConverter paramConverter;

    public JsonConverter(ParamConverter paramConverter){
        this.paramConverter = paramConverter;
    }

    public static JsonConverter of(ParamConverter paramConverter){
        return new JsonConverter(paramConverter);
    }

    public static void checkJsonFormat(String rawString) {
        // A null string throws NullPointerException here whatever the logging setting. Text such
        // as [1,2] fails the check.
        if (!rawString.startsWith("{") || !rawString.endsWith("}")) {
            JsBridgeLogger.throwIfDebug(new IllegalArgumentException("Param is not allowed to be List or JSONArray, rawString:\n " + rawString));
        }
    }

    /**
     * change json string to obj
     *
     * @param json    json string
     * @param type    obj type
     */
    public <T> T fromJson(final String json, final Type type) throws JSONException {
        checkJsonFormat(json);
        // Catches JSONObject and its subclasses; every other type is left to the ParamConverter.
        if (type.equals(JSONObject.class)
                || type instanceof Class
                && JSONObject.class.isAssignableFrom(
                (Class<?>) type)) {
            return (T) new JSONObject(json);
        } else {
            return paramConverter.parse(json, type);
        }
    }

    /**
     * change obj to json string
     *
     * @param t    obj
     */
    public <T> String toJson(final T t) {
        // Null becomes an empty JSON object.
        if (t == null) {
            return "{}";
        }
        String json;
        // A JSONArray serializes to bracketed text, so it fails the brace check below while
        // logging is enabled.
        if (t instanceof JSONObject || t instanceof JSONArray) {
            json = t.toString();
        } else {
            json = paramConverter.serialize(t);
        }
        checkJsonFormat(json);
        return json;
    }

}
