package app.player.events;

import org.json.JSONObject;

import app.live.request.LiveRequest;
import app.live.request.LiveRequestTask;
import app.live.sdk.player.SdkLogger;

/**
 * Resolves the source URL by sending the request (a play-URL request) and reading "playUrl" from
 * the answer; null when the request fails. Blocks: call it off the main thread.
 */
public class PlayUrlResolver implements SourceUrlResolver {
    @Override
    public String resolve(LiveRequest request) {
        try {
            return new LiveRequestTask<>(request, data -> new JSONObject(data).getString("playUrl")).call();
        } catch (Exception e) {
            SdkLogger.logError("resolvePlayUrl", e);
            return null;
        }
    }
}
