/*
 * Captures one request's full URL, shared parameters, headers and endpoint parameters at
 * construction time, and registers the request through NodeBuilder.
 */
package app.live.request;

import android.text.TextUtils;

import java.util.Map;

import app.live.sdk.node.NodeBuilder;
import app.live.sdk.player.LivePlayerManager;
import app.live.sdk.player.PlayerConfig;
import app.live.sdk.player.SdkLogger;

public class LiveRequest {

    public final String url;
    public final Map<String, String> commonParams;
    public final Map<String, String> headers;
    public final Map<String, String> params;

    public LiveRequest(String mUrl, Map<String, String> params) {
        // Protocol and host are read from the current PlayerConfig at this moment, so a later
        // config change only affects requests built afterwards.
        this.url = buildUrl() + mUrl;
        this.commonParams = LiveRequestFactory.commonParams();
        this.headers = LiveRequestFactory.commonHeaders();
        this.params = params;
        // NodeBuilder receives the bare path passed in, not the full URL built above.
        NodeBuilder.addRequest(mUrl, commonParams, params);
    }

    public final String buildUrl() {
        PlayerConfig playerConfig = LivePlayerManager.getInstance().getPlayerConfig();
        // The default host is a setting (system property live.host), so that a run can point it elsewhere.
        String host = System.getProperty("live.host", "media-host.example");
        String protocol = "https://";
        if (playerConfig != null && playerConfig.isHttp()) {
            protocol = "http://";
        }
        if (playerConfig != null && !TextUtils.isEmpty(playerConfig.getHost())) {
            host = playerConfig.getHost();
        }
        String url = protocol + host;
        SdkLogger.logOne("generateUrl", "url", url);
        return url;
    }
}
