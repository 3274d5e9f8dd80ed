package app.live;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.live.sdk.player.LivePlayerManager;
import app.live.sdk.player.PlayerConfig;
import app.live.sdk.player.params.LiveRequestParams;
import app.live.server.LiveApiServer;
import app.player.events.PlayUrlResolver;

/** Starts the local live server and sets LivePlayerManager up as the app that opens a room would. */
public final class LiveTestSetup {
    public static LiveApiServer start() throws Exception {
        LiveApiServer server = LiveApiServer.start();
        LivePlayerManager.getInstance()
                .setApplication(RuntimeEnvironment.getApplication())
                .setPlayerConfig(new PlayerConfig() {
                    public String getAppId() { return "live-test"; }
                    public String getSdkVersion() { return "1.0"; }
                    public boolean isDebugMode() { return true; }
                    public boolean isHttp() { return true; }
                    public String getHost() { return server.host(); }
                    public String getServerAddress() { return server.longLinkAddress(); }
                })
                .setRequestParams(new LiveRequestParams() {
                    public String getAppId() { return "live-test"; }
                    public String getAppName() { return "WiFi Power"; }
                    public String getAppVersion() { return "1.0"; }
                })
                .setSourceUrlResolver(new PlayUrlResolver());
        return server;
    }

    /** Runs the main looper until done, for up to 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
