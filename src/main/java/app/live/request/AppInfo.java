/*
 * Each getter goes back to the connection config, or to the default locale, at every call, so a
 * later change in either shows up in the next request built from it.
 */
package app.live.request;

import java.util.Locale;

import app.net.live.room.connection.ConnectionConfig;

/**
 * The app and device values that every live request carries (LiveRequestFactory.commonParams and
 * commonHeaders), read from the connection config and the SDK version at the time of the request.
 */
public class AppInfo {
    /**
     * Read at each getter call, never copied.
     */
    private final ConnectionConfig config;
    private final String sdkVersion;

    public AppInfo(ConnectionConfig config, String sdkVersion) {
        this.config = config;
        this.sdkVersion = sdkVersion;
    }

    public String getAppVersion() {
        return config.getAppVersion();
    }

    public String getLat() {
        // The configured latitude as text: a latitude of 39.9 gives "39.9".
        return String.valueOf(config.getLatitude());
    }

    public String getLon() {
        return String.valueOf(config.getLongitude());
    }

    public String getSys() {
        // Joins platform and system version with one space: "android" and "13" give "android 13".
        return config.getPlatform() + " " + config.getSystemVersion();
    }

    public String getVersion() {
        return sdkVersion;
    }

    public String getDid() {
        return config.getDeviceId();
    }

    public String getCountryCode() {
        // Comes from the default locale, not the config: a default of en_US gives "US", and a
        // locale without a country gives "".
        return Locale.getDefault().getCountry();
    }

    public String getLanguage() {
        return config.getLanguage();
    }

    public String getKpn() {
        return config.getProductName();
    }

    public String getAppId() {
        return config.getAppId();
    }

    /**
     * The platform alone, without the system version that getSys adds.
     */
    public String getKpf() {
        return config.getPlatform();
    }

    /**
     * Always empty, like getBiz and getCookieToken.
     */
    public String getEgid() {
        return "";
    }

    public String getBiz() {
        return "";
    }

    public String getCookieToken() {
        return "";
    }
}
