/*
 * Builds a report in one JSONObject. put silently drops any field that JSONObject rejects, and
 * setHeader stores the header's own JSON under "header".
 */
package app.sdk.crash.core.report;

import com.bytedance.a.a.c.b;

import org.json.JSONException;
import org.json.JSONObject;

/** A crash report: its fields and its header, as JSON. */
public class CrashReport {
    private final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            // Putting the same key twice keeps only the later value.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void setHeader(b header) {
        put("header", header.getJson());
    }

    /**
     * This is the report's own object, so changes to it change the report.
     */
    public JSONObject getJson() {
        return json;
    }
}
