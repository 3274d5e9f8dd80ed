package app.live.sdk.player;

/**
 * Supplies app identity and debug settings to the player.
 */
public interface PlayerConfig {
    String getAppId();

    String getSdkVersion();

    boolean isDebugMode();
}
