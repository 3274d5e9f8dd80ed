/*
 * Parses a flat JSON object into a string map and keeps it as the active configuration only when
 * it contains an "appid" key. Lookups then return an empty string for any missing key, or for
 * every key while nothing has been loaded.
 */
package ad.session;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    public HashMap<String,String> values = null;
    /**
     * Builds and returns a new map without touching values. A JSON parse failure is printed and
     * caught, so the caller gets an empty map, or the keys read before the failure, instead of an
     * exception.
     */
    public HashMap<String,String> parse(String s)
    {
        HashMap<String,String> map = new HashMap<String,String>();
        try {
            JSONObject obj = new JSONObject(s);
            JSONArray names = obj.names();
            // names() is null for an object without keys
            for (int i = 0; names != null && i < names.length(); i++) {
                map.put(names.getString(i),obj.getString(names.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public String getName() {
        return getValue("name");
    }

    public String getValue(String name) {
        String value = values != null ? values.get(name) : null;
        return (value != null ? value: "");
    }

    /**
     * A config without "appid" returns false and keeps the previously loaded values. For example,
     * {"name":"x"} is rejected while {"appid":"1"} replaces values.
     */
    public boolean load(String config) {
        HashMap<String, String> v = parse(config);
        if (v.containsKey("appid")) {
            values = v;
            return true;
        }
        return false;
    }

    public String getAppId() {
        return getValue("appid");
    }
}
