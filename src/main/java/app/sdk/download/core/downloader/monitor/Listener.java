/*
 * Receives one request log as JSON, sent to onSuccess or onFailure by outcome. Monitor passes
 * category 0 and type "download_request".
 */
package app.sdk.download.core.downloader.monitor;

import org.json.JSONObject;

/**
 * Receives the engine's monitor logs.
 */
public interface Listener {
    void onFailure(int category, String msgType, JSONObject log);

    void onSuccess(int category, String msgType, JSONObject log);
}
