package app.live.sdk.player.params;

/**
 * The app's identity for the live SDK; the app hands it in through LivePlayerManager.setRequestParams.
 */
public interface LiveRequestParams {
    String getAppId();

    String getAppName();

    String getAppVersion();
}
