/*
 * Holds the parsed HostReplaceConfig: init loads the JSON last saved under tnc_config,
 * onConfigUpdate parses and saves a fresh answer's data object, and clearCache drops both the
 * field and the saved copy. The saved text is the data object itself, so init parses the same
 * shape that onConfigUpdate receives.
 */
package app.dp.news.feed.list.tnc;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.net.tnc.sdk.core.config.HostReplaceConfig;
import app.net.tnc.sdk.core.context.AppContext;
import app.net.tnc.sdk.core.util.PreferenceUtil;

/**
 * The network config in force: read from the last fetched config (kept in the app's preferences), replaced by
 * each fresh one.
 */
public class DnsResolver {
    private static final String KEY = "tnc_config";
    private final AppContext context;
    private HostReplaceConfig config;

    public DnsResolver(AppContext context) {
        this.context = context;
    }

    public void init() {
        String saved = prefs().getString(KEY, null);
        if (saved == null) return;
        // Saved text that does not parse is ignored and leaves config null until the next update.
        try {
            config = parse(new JSONObject(saved));
        } catch (Exception ignored) {
        }
    }

    /** A fetched config answer ({"message":"success","data":{...}}) becomes the config in force. */
    public void onConfigUpdate(JSONObject response) {
        JSONObject data = response == null ? null : response.optJSONObject("data");
        // An answer without a data object changes neither the config nor the saved copy.
        if (data == null) return;
        config = parse(data);
        prefs().edit().putString(KEY, data.toString()).apply();
    }

    public HostReplaceConfig getConfig() {
        return config;
    }

    public HostReplaceConfig getReplaceConfig() {
        return config;
    }

    public void clearCache() {
        config = null;
        prefs().edit().remove(KEY).apply();
    }

    private static HostReplaceConfig parse(JSONObject data) {
        HostReplaceConfig config = new HostReplaceConfig();
        // Flags are true only for the value 1; a missing threshold reads as 0, optInt's default.
        config.localEnable = data.optInt("local_enable", 0) == 1;
        config.probeEnable = data.optInt("probe_enable", 0) == 1;
        config.errorCountThreshold = data.optInt("error_count_threshold");
        config.errorUrlThreshold = data.optInt("error_url_threshold");
        config.errorHostThreshold = data.optInt("error_host_threshold");
        config.responseErrorCountThreshold = data.optInt("response_error_count_threshold");
        config.responseErrorUrlThreshold = data.optInt("response_error_url_threshold");
        config.responseErrorHostThreshold = data.optInt("response_error_host_threshold");
        JSONObject hosts = data.optJSONObject("host_replace_map");
        if (hosts != null) {
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> it = hosts.keys(); it.hasNext(); ) {
                String host = it.next();
                // Each host key maps to its value as text; with no host_replace_map, parse leaves
                // hostMap unassigned.
                map.put(host, hosts.optString(host));
            }
            config.hostMap = map;
        }
        return config;
    }

    private SharedPreferences prefs() {
        // The preference file is named from the app id, so each app id keeps its own saved config.
        return context.getContext().getSharedPreferences(PreferenceUtil.getPreferenceName(context.getAppId()),
                Context.MODE_PRIVATE);
    }
}
