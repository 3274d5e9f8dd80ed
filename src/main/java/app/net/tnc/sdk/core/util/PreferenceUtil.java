package app.net.tnc.sdk.core.util;

/**
 * Names the preference file that keeps one app's network config state.
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static String getPreferenceName(String appId) {
        return "tnc_config_" + appId;
    }
}
