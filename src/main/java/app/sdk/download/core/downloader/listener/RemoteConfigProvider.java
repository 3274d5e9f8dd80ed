package app.sdk.download.core.downloader.listener;

import org.json.JSONObject;

/**
 * The remote download settings, or null.
 */
public interface RemoteConfigProvider {
    JSONObject getConfig();
}
