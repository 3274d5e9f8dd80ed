package app.sdk.download.core.downloader.setting;

import org.json.JSONObject;

import app.download.api.DownloadEngine;

/**
 * The engine's settings, read from the remote config (or the built-in defaults).
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private volatile JSONObject settings;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** Drops the settings read so far, so that the next read takes the current config. */
    public static void refresh() {
        INSTANCE.settings = null;
    }

    public int getInt(String key, int defaultValue) {
        JSONObject s = settings;
        if (s == null) {
            s = DownloadEngine.getRemoteJsonConfig();
            if (s == null) {
                return defaultValue;
            }
            settings = s;
        }
        return s.optInt(key, defaultValue);
    }
}
