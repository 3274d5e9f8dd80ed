package app.live.sdk.node;

import java.util.Map;

import app.live.sdk.player.SdkLogger;

/**
 * Records each live request as it is built: its endpoint path and its params.
 */
public class NodeBuilder {
    public static void addRequest(String path, Map<String, String> commonParams, Map<String, String> params) {
        SdkLogger.logTwo("addRequest", "path", path, "params", params);
    }
}
