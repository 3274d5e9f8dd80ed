/*
 * Queries six track keys with opt getters, which return defaults for missing keys instead of
 * throwing; null input returns at once.
 */
package app.player.netpredict;

import org.json.JSONObject;

public class TrackParser {
    // Reads the track fields without keeping them.
    public void parse(JSONObject trackInfo) throws Throwable {
        if (trackInfo == null) {
            return;
        }
        trackInfo.optInt("trackType");
        trackInfo.optLong("size");
        trackInfo.optLong("costTime");
        trackInfo.optLong("timestamp");
        trackInfo.optString("loadType");
        trackInfo.optString("host");
    }
}
