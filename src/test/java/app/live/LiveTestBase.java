/*
 * Each test in a subclass gets a fresh LiveApiServer. setUp points the LivePlayerManager
 * singleton's player config at that server's host and long-link address, and supplies request
 * params and a play-URL resolver; tearDown stops the server. send and await bridge the
 * asynchronous callback dispatch and the Robolectric main looper by polling instead of blocking.
 */
package app.live;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.live.async.Callback;
import app.live.async.CallbackDispatcher;
import app.live.request.LiveRequest;
import app.live.request.LiveRequestTask;
import app.live.sdk.player.LivePlayerManager;
import app.live.sdk.player.PlayerConfig;
import app.live.sdk.player.params.LiveRequestParams;
import app.live.server.LiveApiServer;
import app.player.events.PlayUrlResolver;

/** Starts the local live server and sets LivePlayerManager up as the app that opens a room would. */
public abstract class LiveTestBase {
    /**
     * Protected so that subclasses can query the server's enter and open-link counts.
     */
    protected LiveApiServer server;
    private Object result;

    @Before
    public void setUp() throws Exception {
        // The local variable is captured by the anonymous PlayerConfig, so getHost and
        // getServerAddress read this test's server.
        LiveApiServer server = LiveApiServer.start();
        this.server = server;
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends the request as the app does; the answer's data, or the failure. */
    protected Object send(LiveRequest request) throws InterruptedException {
        // Reset first so the wait ends on this request's answer and not on a previous one.
        result = null;
        new CallbackDispatcher().dispatchWithCallback(new LiveRequestTask<>(request, JSONObject::new),
                new Callback<JSONObject>() {
                    public void onSuccess(JSONObject data) { result = data; }
                    public void onFailure(Throwable e) { result = e; }
                });
        // When no answer arrives within the await limit, result stays null and null is returned.
        await(() -> result != null);
        return result;
    }

    /** Runs the main looper until done, for up to 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Sleeps 20 ms and idles the main looper per round, for up to 250 rounds; it returns
        // quietly on timeout and leaves the checks to the caller.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
