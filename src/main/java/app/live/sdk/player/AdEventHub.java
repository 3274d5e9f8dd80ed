package app.live.sdk.player;

import android.app.Application;

import app.live.sdk.player.params.LiveRequestParams;

/**
 * Holds what LivePlayerManager.init hands the live SDK (the application, the player controller and
 * the request params), and prepares values for the requests.
 */
public class AdEventHub {
    public static Application application;
    public static PlayerController playerController;
    public static LiveRequestParams requestParams;

    public static void init(Application app, PlayerController controller, LiveRequestParams params) {
        application = app;
        playerController = controller;
        requestParams = params;
    }

    /** A missing value goes out as "". */
    public static String encode(String value) {
        return CommonUtils.nullToEmpty(value);
    }
}
