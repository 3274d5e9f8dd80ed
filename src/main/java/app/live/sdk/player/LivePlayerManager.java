/*
 * Holds the live player's shared collaborators in one lazily created instance, filled through
 * chained setters that each return the same object, then starts the ad hub and the player library
 * from them. Callers must set the application, controller, request params and config before
 * init(), because init, createInitConfig, getSdkVersion and getConnectionConfig read those fields
 * directly and do not check them for null. getAppInfo and getConnectionConfig build new objects on
 * each call from the current field values, so a setter called later shows up in the next result.
 */
package app.live.sdk.player;

import android.app.Application;
import android.content.Context;

import com.kwai.video.ksliveplayer.c;
import com.kwai.video.ksliveplayer.i;
import com.kwai.video.ksliveplayer.switcher.a_2;
import com.kwai.video.ksliveplayer.switcher.d;

import app.common.message.MessageDispatcher;
import app.live.request.AppInfo;
import app.net.live.room.connection.ConnectionConfig;
import app.player.events.SourceUrlResolver;
import app.live.sdk.player.params.LiveRequestParams;

public class LivePlayerManager {

    public static LivePlayerManager instance;

    public SourceUrlResolver sourceUrlResolver;
    public PlayerConfig playerConfig;
    public LiveRequestParams requestParams;
    public PlayerController playerController;
    public Logger logger;
    public Application application;
    /**
     * Has no setter here; it is only passed to d.a().a(...) in initSdk, and only when it is
     * non-null.
     */
    public a_2 switcher;

    /**
     * Static accessor that lets the anonymous callback in initSdk read the application field at
     * the moment a message arrives, rather than when the callback was created.
     */
    public static Application getApplication(LivePlayerManager manager) {
        return manager.application;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * setters made through one caller are seen by all.
     */
    public static LivePlayerManager getInstance() {
        if (instance == null) {
            instance = new LivePlayerManager();
        }
        return instance;
    }

    public LivePlayerManager setSourceUrlResolver(SourceUrlResolver sourceUrlResolver) {
        this.sourceUrlResolver = sourceUrlResolver;
        return this;
    }

    public LivePlayerManager setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        return this;
    }

    public LivePlayerManager setRequestParams(LiveRequestParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public LivePlayerManager setPlayerController(PlayerController playerController) {
        this.playerController = playerController;
        return this;
    }

    public LivePlayerManager setLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public LivePlayerManager setApplication(Application application) {
        this.application = application;
        return this;
    }

    public Context getContext() {
        return application;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public SourceUrlResolver getSourceUrlResolver() {
        return sourceUrlResolver;
    }

    public LiveRequestParams getRequestParams() {
        return requestParams;
    }

    public PlayerController getPlayerController() {
        return playerController;
    }

    public Logger getLogger() {
        return logger;
    }

    public AppInfo getAppInfo() {
        return new AppInfo(getConnectionConfig(), getSdkVersion());
    }

    public ConnectionConfig getConnectionConfig() {
        return new ConnectionConfig(application, requestParams);
    }

    public String getSdkVersion() {
        // Throws NullPointerException if setPlayerConfig was never called.
        return playerConfig.getSdkVersion();
    }

    /**
     * AdEventHub receives the current application, controller and request params before the player
     * library is set up, so they must already be set.
     */
    public void init() {
        AdEventHub.init(application, playerController, requestParams);
        initSdk();
    }

    public final void initSdk() {
        if (switcher != null) {
            d.a().a(switcher);
        }
        // Each message string the callback receives is forwarded to MessageDispatcher together
        // with the stored application.
        c.a(new i() {
            @Override
            public void a(String message) {
                MessageDispatcher.dispatch(LivePlayerManager.getApplication(LivePlayerManager.this), message);
            }
        });
        // Builds the config from requestParams, so this throws NullPointerException if
        // setRequestParams was not called first.
        c.a(application, createInitConfig());
    }

    /**
     * Copies only the app id, name and version from the request params into fields a, b and c, in
     * that order; the app id comes from the request params, not from PlayerConfig.getAppId.
     */
    public final com.kwai.video.ksliveplayer.d createInitConfig() {
        com.kwai.video.ksliveplayer.d initConfig = new com.kwai.video.ksliveplayer.d();
        initConfig.a = requestParams.getAppId();
        initConfig.b = requestParams.getAppName();
        initConfig.c = requestParams.getAppVersion();

        return initConfig;
    }
}
