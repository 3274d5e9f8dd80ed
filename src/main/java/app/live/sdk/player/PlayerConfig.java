package app.live.sdk.player;

/**
 * Supplies app identity and debug settings to the player.
 */
public interface PlayerConfig {
    String getAppId();

    String getSdkVersion();

    boolean isDebugMode();

    /** Whether the live API is called over plain http instead of https. */
    boolean isHttp();

    /** The live API's host, or empty for the default one. */
    String getHost();

    /** The room long link's server as host:port, or empty to take the room's own. */
    String getServerAddress();
}
